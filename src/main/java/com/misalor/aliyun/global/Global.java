package com.misalor.aliyun.global;

import com.misalor.aliyun.download.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the screens that download course videos.
 */
public class Global {

    /**
     * Downloads known to the current screens, newest first. Each screen replaces or clears it and
     * refills it from the database; entries are matched with AliyunDownloadMediaInfo.equals.
     */
    public static List<AliyunDownloadMediaInfo> mDownloadMediaLists = new ArrayList<>();
}
