/*
 * Contract for a player overlay view that can be shown, hidden for a given reason (normal or
 * playback end), reset, and told the current screen mode.
 */
package cn.misalor.studentapp.widget.ali;

public interface ViewAction {

    void show();

    void hide(HideType type);

    void reset();

    /**
     * 界面类型
     */
    enum HideType {
        /**
         * 普通显示样式
         */
        Normal,

        /**
         * 播放结束
         */
        End
    }

    /**
     * 设置当前屏幕模式
     *
     * @param mode {@link AliyunScreenMode}
     */
    void setScreenModeStatus(AliyunScreenMode mode);
}
