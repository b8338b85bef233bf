/*
 * Compile-time constants for the MQTT connection: instance id, access and secret keys, the two
 * topic names and a client id. serverUri is built once from instanceId as a plain TCP URI on port
 * 1883.
 */
package cn.misalor.studentapp.mqtt;

public class Config {

    public static final String instanceId="YOUR_INSTANCE_ID";
    public static final String topic="ZGTest";
    public static final String accessKey="YOUR_ACCESS_KEY";
    public static final String secretKey="YOUR_SECRET_KEY";

    public static final String serverUri="tcp://"+instanceId+".mqtt.aliyuncs.com:1883";
    //客户端ID
    public static final String clientId="GID_student@@@006";

    public static final String topic_lianmai="LianMai";

}
