/*
 * Holds fixed values for spreadsheet import and file upload: string codes for operation kind and
 * parse state, the two storage directories, the accepted .xls and .xlsx extensions and a limit of
 * five import files. Kind and state codes overlap, as "1" means both import and success, so a
 * value only has meaning next to the field it came from.
 */
package com.bravenor.common.multipart.util;

/**
 * <p>文件上传=下载=======</p>
 */
public class DocumentConst {

    /**
     * 操作类型 导入
     */
    public static final String DOCUMENT_IMPORT = "1";

    /**
     * 操作类型 上传
     */
    public static final String DOCUMENT_UPLOAD = "2";

    /**
     * 解析状态-处理中
     */
    public static final String PROCESS_STATE = "0";

    /**
     * 解析状态-成功
     */
    public static final String SUCCESS_STATE = "1";

    /**
     * 解析状态-失败
     */
    public static final String FAIL_STATE = "2";

    /**
     * 文件-导入路径
     */
    public static final String FILE_IMPORT_PATH = "D:/data/import";

    /**
     * 文件-上传路径
     */
    public static final String FILE_UPLOAD_PATH = "D:/data/upload";

    /**
     * 导入文件格式
     */
    public static final String IMPORT_FILE_FORMAT_XLS = ".xls";

    /**
     * 导入文件格式
     */
    public static final String IMPORT_FILE_FORMAT_XLSX = ".xlsx";

    /**
     * 导入文件最大数量
     */
    public static final Integer IMPORT_FILE_MAX_NUMBER = 5;

    /**
     * A display message, not a state code.
     */
    public static final String IMPORT_STATE_SUCCESS = "导入成功！";

}
