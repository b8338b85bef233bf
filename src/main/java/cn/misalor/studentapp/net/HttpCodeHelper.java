/*
 * Compares a server-reported status code with the single success value 10000 by plain equality.
 */
package cn.misalor.studentapp.net;

// http请求状态码辅助类
public class HttpCodeHelper {
    // 请求成功
    public final static int HTTP_RESPONSE_CODE_SUCCESS = 10000;

    // 判断服务器响应码是不是成功
    public static boolean isSuccess(int code) {
        return HTTP_RESPONSE_CODE_SUCCESS == code;
    }
}
