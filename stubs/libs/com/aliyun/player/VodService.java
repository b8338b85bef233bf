/*
 * Part of the AliyunPlayer stand-in, written for this project: what the player and the downloader
 * ask Aliyun's VOD service before they play or fetch a video id (VidSts). That service can't be
 * had; its replacement (stubs/server Vod) answers GetPlayInfo on the service's host, which the
 * hosts file names as the server's machine. A downloaded lesson is this stand-in's own plain form,
 * one line of text with the video's length, which the player reads back when it plays the file.
 */
package com.aliyun.player;

import com.aliyun.player.source.VidSts;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class VodService {

    private static final String HOST = "vod.cn-shanghai.aliyuncs.com";
    private static final String MEDIA_HEADER = "silent-media duration-ms=";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The video's one track as the service answers it. */
    public static final class PlayInfo {
        public final long durationMs;
        public final String definition;
        public final String format;

        PlayInfo(long durationMs, String definition, String format) {
            this.durationMs = durationMs;
            this.definition = definition;
            this.format = format;
        }
    }

    /** The service's refusal, e.g. of a video id it does not hold: its Code and Message. */
    public static final class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    private VodService() {
    }

    /** Asks the service over the network: call it off the main thread. */
    public static PlayInfo playInfo(VidSts source) throws IOException, Refused {
        HttpUrl url = new HttpUrl.Builder().scheme("https").host(HOST)
                .addQueryParameter("Action", "GetPlayInfo")
                .addQueryParameter("VideoId", source.getVid())
                .addQueryParameter("AccessKeyId", source.getAccessKeyId())
                .build();
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            JSONObject json = new JSONObject(body);
            if (!response.isSuccessful()) {
                throw new Refused(json.optString("Code") + ": " + json.optString("Message"));
            }
            JSONObject track = json.getJSONObject("PlayInfoList").getJSONArray("PlayInfo").getJSONObject(0);
            return new PlayInfo((long) (Double.parseDouble(track.getString("Duration")) * 1000),
                    track.getString("Definition"), track.getString("Format"));
        } catch (JSONException | NumberFormatException e) {
            throw new IOException("unreadable play info: " + e.getMessage(), e);
        }
    }

    /** Writes a downloaded video in this stand-in's plain form. */
    public static void writeMedia(File file, long durationMs) throws IOException {
        try (Writer out = new FileWriter(file)) {
            out.write(MEDIA_HEADER + durationMs + "\n");
        }
    }

    /** The length written by {@link #writeMedia}, or 0 for any other file. */
    static long mediaDuration(String path) {
        try (BufferedReader in = new BufferedReader(new FileReader(path))) {
            String line = in.readLine();
            return line != null && line.startsWith(MEDIA_HEADER)
                    ? Long.parseLong(line.substring(MEDIA_HEADER.length()).trim()) : 0;
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }
}
