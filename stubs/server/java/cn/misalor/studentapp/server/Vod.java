// Replacement backend (stubs/server): stands in for Aliyun's VOD service, which turns a lesson's video id into its play info.
package cn.misalor.studentapp.server;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The video service that the player and downloader stand-ins ask before they play or fetch a video
 * id (VidSts): GetPlayInfo on its host, named as this machine in the hosts file, answers the
 * video's length from the seed's "videos" (in seconds) and its one original-quality mp4 track. An
 * id it does not hold is 404 InvalidVideo.NotFound, another action 400, as JSON with Code and Message.
 */
final class Vod {

    static final String HOST = "vod.cn-shanghai.aliyuncs.com";

    private Vod() {
    }

    static StubServer.Raw call(Store st, Map<String, String> p) {
        String request = UUID.randomUUID().toString().toUpperCase();
        if (!"GetPlayInfo".equals(p.get("Action")))
            return new StubServer.Raw(400, M.of("RequestId", request, "Code", "InvalidAction.NotFound", "Message", "Specified api is not found."));
        M video = st.videos.get(p.getOrDefault("VideoId", ""));
        if (video == null)
            return new StubServer.Raw(404, M.of("RequestId", request, "Code", "InvalidVideo.NotFound", "Message", "The video does not exist."));
        String seconds = String.valueOf(video.d("seconds"));
        M track = M.of("Definition", "OD", "Format", "mp4", "Duration", seconds);
        return new StubServer.Raw(200, M.of("RequestId", request, "PlayInfoList", M.of("PlayInfo", List.of(track))));
    }
}
