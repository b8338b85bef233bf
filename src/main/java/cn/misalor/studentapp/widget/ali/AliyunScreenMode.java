package cn.misalor.studentapp.widget.ali;

/**
 * 播放器的窗口模式
 */
public enum AliyunScreenMode {
    /**
     * 小屏模式/竖屏模式
     */
    Small,

    /**
     * 全屏模式
     */
    Full
}
