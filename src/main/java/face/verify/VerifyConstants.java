/*
 * Holds the response and error code strings used across the face verification flow as public
 * static fields. The two network codes are copied from IDTResponseCode when the class loads.
 * verifyErrorPrefix is the marker that getErrorMessage strips from codes before lookup, and
 * contextMissingErrorCode is what getContext reports the first time it finds no stored context.
 * None of the fields is final, so any code can reassign them, and readers get whatever value is
 * current at the time of reading.
 */
package face.verify;

import com.dtf.face.api.IDTResponseCode;

public class VerifyConstants {

    /**
     * Local names for the library's network success codes, read once during class initialisation.
     */
    public static String netVerifySuccessCode = IDTResponseCode.ZIM_NET_VERIFY_SUCCESS;
    public static String netInitSuccessCode = IDTResponseCode.ZIM_NET_INIT_SUCCESS;

    public static String responseCodeA = "";
    public static String responseCodeB = "";
    public static String responseCodeC = "";

    // 验证错误码前缀
    public static String verifyErrorPrefix = "VerifyError|";

    public static String responseCodeD = "";

    public static String responseCodeE = "";

    // 未取得Context时上报的错误码
    public static String contextMissingErrorCode = "";
    public static String responseCodeG = "";


    public static String responseCodeK = "";
    public static String responseCodeL = "";
    public static String responseCodeM = "";

    public static String responseCodeN = "";
    public static String responseCodeO = "";

    public static String responseCodeP = "";

    public static String responseCodeQ = "";

    public static String responseCodeR = "";

    public static String responseCodeS = "";

    public static String responseCodeLowerA = "";
    public static String responseCodeLowerB = "";
    public static String responseCodeLowerC = "";
    public static String responseCodeLowerD = "";
    public static String responseCodeLowerE = "";
    public static String responseCodeLowerF = "";
    public static String responseCodeLowerG = "";
    public static String responseCodeLowerH = "";
    public static String responseCodeLowerI = "";
    public static String responseCodeLowerJ = "";
    public static String responseCodeLowerK = "";
    public static String responseCodeLowerL = "";
    public static String responseCodeLowerM = "";
    public static String responseCodeLowerN = "";
    public static String responseCodeLowerO = "";
    public static String responseCodeLowerP = "";
    public static String responseCodeLowerQ = "";
    public static String responseCodeLowerR = "";
    public static String responseCodeLowerS = "";
    public static String responseCodeLowerT = "";
    public static String responseCodeLowerU = "";
    public static String responseCodeLowerV = "";
    public static String responseCodeLowerW = "";
    public static String responseCodeLowerX = "";
    public static String responseCodeLowerY = "";
    public static String responseCodeLowerZ = "";
}
