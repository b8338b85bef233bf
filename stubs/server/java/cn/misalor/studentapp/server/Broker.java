// Replacement backend (stubs/server): the live classroom's MQTT broker, served by moquette (io.moquette:moquette-broker).
package cn.misalor.studentapp.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

/**
 * The broker the lesson screens' MqttAndroidClient connects to (tcp://mqtt-broker.example:1883, the
 * name on the server's address in the hosts file): in memory, any user name and password, nothing
 * sent elsewhere. Prints each client's connect, subscription and publish.
 */
final class Broker {
    private static Server server;

    private Broker() {
    }

    static void start(InetAddress address) throws Exception {
        Properties p = new Properties();
        p.setProperty("host", address.getHostAddress());
        p.setProperty("port", System.getProperty("broker.port", "1883"));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.epoll", "false");
        server = new Server();
        server.startServer(new MemoryConfig(p), List.of(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "log";
            }

            @Override
            public void onConnect(InterceptConnectMessage m) {
                StubServer.log("mqtt: " + m.getClientID() + " connected");
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage m) {
                StubServer.log("mqtt: " + m.getClientID() + " subscribed to " + m.getTopicFilter());
            }

            @Override
            public void onPublish(InterceptPublishMessage m) {
                StubServer.log("mqtt: " + m.getClientID() + " on " + m.getTopicName() + ": " + m.getPayload().toString(StandardCharsets.UTF_8));
            }

            @Override
            public void onSessionLoopError(Throwable error) {
                StubServer.log("mqtt: " + error);
            }
        }));
    }

    static void stop() {
        server.stopServer();
    }
}
