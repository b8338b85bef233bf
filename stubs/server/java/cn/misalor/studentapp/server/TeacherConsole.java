// Replacement backend (stubs/server): a plain stand-in for the teacher's console of a live lesson, which can't be had.
package cn.misalor.studentapp.server;

import java.nio.charset.StandardCharsets;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import com.google.gson.JsonObject;

/**
 * Publishes the teacher's voice-call message of one type (permit, prohibit, join, leave, logoutLive,
 * ...) for a lesson through the broker, on the topic the lesson screens subscribe to, as the
 * teacher's console would: {"type", "sectionid", "uid"} (the student it answers); a join also names
 * the teacher's camera and screen streams.
 */
public final class TeacherConsole {
    private TeacherConsole() {
    }

    public static void say(String type, String sectionId, String uid) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("sectionid", sectionId);
        m.addProperty("uid", uid);
        if (type.equals("join")) {
            m.addProperty("tea_isopen", "1");
            m.addProperty("tea_stream", "tea_cam");
            m.addProperty("tea_screen_stream", "tea_screen");
        }
        try {
            MqttClient teacher = new MqttClient("tcp://mqtt-broker.example:" + System.getProperty("broker.port", "1883"), "teacher-console", new MemoryPersistence());
            teacher.connect();
            teacher.publish("LianMai", m.toString().getBytes(StandardCharsets.UTF_8), 1, false);
            teacher.disconnect();
            teacher.close();
        } catch (MqttException e) {
            throw new IllegalStateException("teacher's message not sent: " + e, e);
        }
    }
}
