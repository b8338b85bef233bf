/*
 * Holds static, reassignable settings for object storage access: endpoint URL, access key pair and
 * bucket name.
 */
package cn.misalor.studentapp.oss;

public class OssConfig {

    public static String END_POINT = "http://oss-cn-shanghai.aliyuncs.com";
    public static String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    public static String ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";
    public static String BUCKET_NAME = "zgavatar";

}
