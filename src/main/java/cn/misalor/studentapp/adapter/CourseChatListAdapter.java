/*
 * Displays chat messages in two layouts. Each message's uid is compared with AppUtils.getUID():
 * the current user's messages use type 2 (right), and everyone else's use type 1 (left).
 */
package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.entity.CourseMsgEntity;
import cn.misalor.studentapp.utils.AppUtils;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class CourseChatListAdapter extends BaseProviderMultiAdapter<CourseMsgEntity> {

    public CourseChatListAdapter(){

    }

    /**
     * Both providers are registered here, and their getItemType values must match the numbers
     * returned below.
     */
    public CourseChatListAdapter(List<CourseMsgEntity> data) {
        super(data);
        addItemProvider(new CourseChatLeftTextProvider());
        addItemProvider(new CourseChatRightTextProvider());
    }

    @Override
    protected int getItemType(List<? extends CourseMsgEntity> list, int i) {
        boolean isMine = AppUtils.getUID().equals(list.get(i).getUid());
        if (isMine) {//右边
            return 2;
        } else {//左边
            return 1;
        }
    }
}
