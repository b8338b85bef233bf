/*
 * Wraps a caller-supplied MqttAndroidClient. connect() installs a callback, builds signed
 * credentials and starts an asynchronous connect. When the connect succeeds, it subscribes to the
 * two Config topics and posts a connect-success EventBus event. Non-empty incoming payloads go
 * both to the optional OnMqttSimpleListener and to EventBus. Connection loss and connect failure
 * both post the same lost event. The listener field is read each time a callback fires, so it may
 * be set before or after connect().
 */
package cn.misalor.studentapp.mqtt;

import android.text.TextUtils;
import android.util.Log;

import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.StringUtils;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

public class MqttSimple {
	private MqttAndroidClient mqttAndroidClient;
	private OnMqttSimpleListener onMqttSimpleListener;
	public MqttSimple(MqttAndroidClient mqttAndroidClient) {
		this.mqttAndroidClient = mqttAndroidClient;
	}
	public void setOnMqttSimpleListener(OnMqttSimpleListener onMqttSimpleListener) {
		this.onMqttSimpleListener=onMqttSimpleListener;
	}
	public void connect() {
		//设置MQTT监听并且接受消息
		mqttAndroidClient.setCallback(new MqttCallbackExtended() {

			// Fires after the first connect and after every automatic reconnect. On the first
			// connect, the onSuccess listener below handles subscribing, so this repeats it only
			// when reconnect is true. With a clean session the broker forgets the subscriptions on
			// reconnect.
			@Override
			public void connectComplete(boolean reconnect, String serverURI) {
				if (onMqttSimpleListener != null) {
					onMqttSimpleListener.onConnectSuccess();
				}
				if (reconnect) {
					subscribeToTopic();
					subscribeLianMaiTopic();
					EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MQTT_CONNECT_SUCCESS,""));
				}
			}

			@Override
			public void connectionLost(Throwable cause) {
				Log.e("close", "connectionLost",cause);
				if (onMqttSimpleListener != null) {
					onMqttSimpleListener.onConnectLost();
				}
				EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MQTT_CONNECT_LOST,""));
			}

			@Override
			public void messageArrived(String topic, MqttMessage message) throws Exception {
				//处理消息
				String m=new String(message.getPayload());
				// The payload was decoded with the platform default charset. Empty messages are
				// dropped with no listener call and no event.
				if(!TextUtils.isEmpty(m)) {
					if (onMqttSimpleListener != null) {
						onMqttSimpleListener.onMessageArrived(m);
					}
					EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MQTT_MESSAGE_ARRIVED,m));
					Log.w("messageArrived", m);
				}
			}

			@Override
			public void deliveryComplete(IMqttDeliveryToken token) {

			}
		});
		//连接MQTT
		MqttConnectOptions options = new MqttConnectOptions();
		// 设置超时时间 单位为秒
		options.setConnectionTimeout(3000);
		// 心跳包发送间隔，单位：秒
		options.setKeepAliveInterval(90);
		// 设置自动重连
		options.setAutomaticReconnect(true);
		// 每次连接都是newSession
		options.setCleanSession(true);
		// If signing throws, the error is only logged and connect still runs below, with the user
		// name set but no password.
		try {
			//userName：Signature|{AccessKey}|{InstanceId}
			String userName="Signature|"+Config.accessKey+"|"+Config.instanceId;
			options.setUserName(userName);
			//Base64_HMAC_SHA1的值
			String password = Tool.macSignature(AppUtils.getMqttClientId(), Config.secretKey);
			options.setPassword(password.toCharArray());
		} catch (Exception e ) {
			Log.e("exception", "setPassword",e);
		}
		try {
			// The connect is asynchronous and its result arrives on the listener below. A
			// synchronous MqttException is turned into the same lost event as an asynchronous
			// failure.
			mqttAndroidClient.connect(options, null, new IMqttActionListener() {
				@Override
				public void onSuccess(IMqttToken asyncActionToken) {
					Log.w("connect", "onSuccess");
					subscribeToTopic();
					subscribeLianMaiTopic();
					EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MQTT_CONNECT_SUCCESS,""));
				}

				@Override
				public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
					Log.e("connect", "onFailure",exception );
					EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MQTT_CONNECT_LOST,""));
				}
			});
		} catch (MqttException e) {
			Log.e("connect", "exception",e);
			EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MQTT_CONNECT_LOST,""));
		}
	}
	/**
	 * Subscribes to Config.topic at QoS 1. The result is only logged, and no event is posted on
	 * failure.
	 */
	public void subscribeToTopic(){
		//内部订阅消息方法，参数：topic、Qos、userContext、callback
		try{
			String[] topicA=new String[]{Config.topic};
			int[] qosA=new int[]{1};
			mqttAndroidClient.subscribe(topicA, qosA, (Object)null, new IMqttActionListener() {
				@Override
				public void onSuccess(IMqttToken asyncActionToken) {
					Log.w("subscribe", "success");
				}

				@Override
				public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
					Log.e("subscribe", "failed",exception);
				}
			});
		} catch (MqttException e) {
			Log.e("subscribe", "exception",e);
		}
	}
	/**
	 * Does the same as subscribeToTopic for Config.topic_lianmai. Both methods use the same log
	 * tags, so their log lines look identical.
	 */
	public void subscribeLianMaiTopic(){
		//内部订阅消息方法，参数：topic、Qos、userContext、callback
		try{
			String[] topicA=new String[]{Config.topic_lianmai};
			int[] qosA=new int[]{1};
			mqttAndroidClient.subscribe(topicA, qosA, (Object)null, new IMqttActionListener() {
				@Override
				public void onSuccess(IMqttToken asyncActionToken) {
					Log.w("subscribe", "success");
				}

				@Override
				public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
					Log.e("subscribe", "failed",exception);
				}
			});
		} catch (MqttException e) {
			Log.e("subscribe", "exception",e);
		}
	}
	/**
	 * A null or empty msg (per StringUtils.isEmpty) is ignored. Otherwise the text is encoded with
	 * the platform default charset and published to Config.topic with MqttMessage's default QoS,
	 * and the outcome is only logged.
	 */
	public void publishMessage(String msg){
		try{
			if(StringUtils.isEmpty(msg))
				return;
			MqttMessage message = new MqttMessage();
			message.setPayload(msg.getBytes());
			mqttAndroidClient.publish(Config.topic,message,(Object)null,new IMqttActionListener() {
				@Override
				public void onSuccess(IMqttToken asyncActionToken) {
					Log.w("publish", "success:"+msg);
				}

				@Override
				public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
					Log.w("publish", "failed:"+msg);
				}
			});
		} catch (MqttException e) {
			Log.e("publish", "exception",e);
		}
	}
	/**
	 * Does the same as publishMessage but targets Config.topic_lianmai.
	 */
	public void publishLianMaiMessage(String msg){
		try{
			if(StringUtils.isEmpty(msg))
				return;
			MqttMessage message = new MqttMessage();
			message.setPayload(msg.getBytes());
			mqttAndroidClient.publish(Config.topic_lianmai,message,(Object)null,new IMqttActionListener() {
				@Override
				public void onSuccess(IMqttToken asyncActionToken) {
					Log.w("publish", "success:"+msg);
				}

				@Override
				public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
					Log.w("publish", "failed:"+msg);
				}
			});
		} catch (MqttException e) {
			Log.e("publish", "exception",e);
		}
	}
	/**
	 * onConnectSuccess fires from connectComplete, including on reconnects. onMessageArrived fires
	 * only for non-empty payloads.
	 */
	public interface OnMqttSimpleListener{
		void onConnectSuccess();
		void onConnectLost();
		void onMessageArrived(String msg);
	}
}
