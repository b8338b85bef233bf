package cn.misalor.studentapp.share;

/**
 * 分享事件监听器
 */
public interface OnShareListener {

    /**
     * 取消分享
     *
     * @param platform，分享目标平台标识
     * @param shareType，分享类型标识
     * @param errorString，错误提示信息
     */
    void onCancleShare(int platform, int shareType, String errorString);

    /**
     * 分享成功
     *
     * @param platform，分享目标平台标识
     * @param shareType，分享类型标识
     */
    void onShareSuccess(int platform, int shareType);

    /**
     * 分享失败
     *
     * @param platform，分享目标平台标识
     * @param shareType，分享类型标识
     * @param errorString，错误提示信息
     */
    void onShareFailed(int platform, int shareType, String errorString);
}
