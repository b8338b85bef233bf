/*
 * Walks the homework screens against the server: task groups and the status filter, the brief that
 * downloads or reuses its attachment and opens it in a reader view, writing, submitting and
 * editing a submission, and the teacher's correction. Each test logs in, builds its activities
 * with Robolectric from intents made by briefIntent and writeIntent, and waits with
 * TestSupport.waitFor for loads that finish asynchronously. Every submission goes through the
 * submit helper's confirm dialog. The two STUDENT2 tests submit their own work before editing it,
 * while STUDENT already has a corrected task 602.
 */
package cn.misalor.studentapp.ui.course;

import static cn.misalor.studentapp.ui.course.LessonSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.ui.mine.TaskActivity;
import cn.misalor.studentapp.ui.mine.TaskDetailsActivity;
import cn.misalor.studentapp.widget.dialog.HomeworkCommitSuccessDialog;

/** Homework: task lists, brief and attachment, submit and edit, correction. */
@RunWith(RobolectricTestRunner.class)
public class LessonHomeworkTest {

    @Test
    public void homeworkTasksByCourseAndStatus() {
        TestSupport.login(TestSupport.STUDENT);
        TaskActivity groups = Robolectric.buildActivity(TaskActivity.class).setup().get();
        RecyclerView groupList = groups.findViewById(R.id.recycle_task);
        // The adapter is only set once the group list arrives, so its presence marks the end of
        // loading.
        TestSupport.waitFor(() -> groupList.getAdapter() != null);
        assertEquals(1, groupList.getAdapter().getItemCount());
        layout(groupList);
        groupList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent tasksIntent = shadowOf(groups).getNextStartedActivity();
        assertEquals(TaskDetailsActivity.class.getName(), tasksIntent.getComponent().getClassName());

        TaskDetailsActivity tasks = Robolectric.buildActivity(TaskDetailsActivity.class, tasksIntent).setup().get();
        RecyclerView taskList = tasks.findViewById(R.id.recycle_taskdetails);
        TestSupport.waitFor(() -> taskList.getAdapter() != null && taskList.getAdapter().getItemCount() == 2);
        // Status filter 已批改 keeps only the corrected task.
        tasks.findViewById(R.id.linear_right).performClick();
        PopupWindow filter = shadowOf((Application) BaseApp.getContext()).getLatestPopupWindow();
        RecyclerView entries = filter.getContentView().findViewById(R.id.recycle_pop);
        layout(entries);
        // Four status entries; the last one, position 3, is 已批改, as the title check below
        // confirms.
        assertEquals(4, entries.getAdapter().getItemCount());
        entries.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("已批改", text(tasks, R.id.tv_title_right));
        // Choosing a status reloads the tasks, going from two to one.
        TestSupport.waitFor(() -> taskList.getAdapter().getItemCount() == 1);
        layout(taskList);
        View corrected = taskList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("整理学生观思维导图", text(corrected, R.id.tv_title));
        // A corrected task's action label reads 查看成绩.
        assertEquals("查看成绩", text(corrected, R.id.tv_dati));
        corrected.performClick();
        Intent brief = shadowOf(tasks).getNextStartedActivity();
        assertEquals(HomeworkDetailActivity.class.getName(), brief.getComponent().getClassName());
        // The row hands the brief its ctid, attachment name and a Homework value of "2", the same
        // value briefIntent sets, unlike the "1" of the refused case below.
        assertEquals("602", brief.getStringExtra("ctid"));
        assertEquals("思维导图要求.docx", brief.getStringExtra("filenames"));
        assertEquals("2", brief.getStringExtra("Homework"));
    }

    @Test
    public void homeworkBriefDownloadsItsAttachment() {
        TestSupport.login(TestSupport.STUDENT);
        // Storage must be granted before the activity is built, or the attachment cannot be
        // written.
        grantDownloads();
        HomeworkDetailActivity brief = Robolectric.buildActivity(HomeworkDetailActivity.class,
                briefIntent("601", "30101", "写一篇关于“以学生为本”的教学反思", "作业要求.docx", "https://service.example/files/hw601.docx")).setup().get();
        assertEquals("写一篇关于“以学生为本”的教学反思", text(brief, R.id.tv_title_content));
        // The toast names the saved file as ctid + "_zy_" + attachment name, the same name later
        // found under zgAttach.
        TestSupport.waitFor(() -> ShadowToast.showedToast("开始下载-601_zy_作业要求.docx"));
        // The first download completes and opens in the reader.
        TestSupport.waitFor(() -> reader(brief.findViewById(R.id.rl_parent)) != null);
        assertTrue(reader(brief.findViewById(R.id.rl_parent)).getOpenedPath().endsWith("zgAttach/601_zy_作业要求.docx"));
        // The label loads separately; for STUDENT and task 601 it reads 去做作业.
        TestSupport.waitFor(() -> "去做作业".equals(text(brief, R.id.tv_write)));
        brief.findViewById(R.id.tv_write).performClick();
        Intent write = shadowOf(brief).getNextStartedActivity();
        assertEquals(WriteHomeworkActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("601", write.getStringExtra("ctid"));

        // Opened from the lesson's homework tab without its data: refused.
        // (finish() in onCreate: Android does not go on to start and resume it)
        Intent broken = new Intent(BaseApp.getContext(), HomeworkDetailActivity.class).putExtra("Homework", "1");
        HomeworkDetailActivity refused = Robolectric.buildActivity(HomeworkDetailActivity.class, broken).create().get();
        assertEquals("数据缺失", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
    }

    @Test
    public void aDownloadedAttachmentOpensInTheReader() throws Exception {
        TestSupport.login(TestSupport.STUDENT);
        grantDownloads();
        // Downloaded on an earlier visit: the file is in the app's attachment folder.
        File saved = new File(Environment.getExternalStorageDirectory(), "zgAttach/601_zy_作业要求.docx");
        saved.getParentFile().mkdirs();
        // The content is arbitrary; only the path handed to the reader and the hidden loading
        // label are checked.
        Files.write(saved.toPath(), "作业要求".getBytes(StandardCharsets.UTF_8));
        HomeworkDetailActivity brief = Robolectric.buildActivity(HomeworkDetailActivity.class,
                briefIntent("601", "30101", "写一篇关于“以学生为本”的教学反思", "作业要求.docx", "https://service.example/files/hw601.docx")).setup().get();
        TbsReaderView reader = reader(brief.findViewById(R.id.rl_parent));
        assertEquals(saved.getAbsolutePath(), reader.getOpenedPath());
        // tv_loading staying GONE shows no download was started.
        assertEquals(View.GONE, brief.findViewById(R.id.tv_loading).getVisibility());
    }

    private static void grantDownloads() {
        // INTERNET is granted at install; storage was granted earlier in the app (the materials tab asks).
        shadowOf((Application) BaseApp.getContext()).grantPermissions("android.permission.INTERNET",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Test
    public void submitThenEditHomeworkOnce() {
        TestSupport.login(LessonSupport.STUDENT2);
        WriteHomeworkActivity write = Robolectric.buildActivity(WriteHomeworkActivity.class, writeIntent("602", "30102", false)).setup().get();
        // Nothing written: refused before anything is sent.
        submit(write);
        assertEquals("请填写内容或添加图片", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.et_homework_content)).setText("学生观：发展的人、独特的人、独立的人。");
        // With one of the phone's photos (图片或视频 → 图片).
        shadowOf((Application) BaseApp.getContext()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        RecyclerView media = write.findViewById(R.id.rc_select_img);
        layout(media);
        // Position 0 is the add-media tile; it opens a chooser dialog asynchronously, hence the
        // wait for ll_sel_img.
        media.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_sel_img) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sel_img).performClick();
        // pickInAlbum returns the first album photo to the write screen as the picker's result.
        TestSupport.pickInAlbum(write, 0);
        submit(write);
        // A successful submission ends with a HomeworkCommitSuccessDialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeworkCommitSuccessDialog);

        // The brief now offers one edit.
        HomeworkDetailActivity brief = Robolectric.buildActivity(HomeworkDetailActivity.class,
                briefIntent("602", "30102", "整理学生观思维导图", "思维导图要求.docx", "https://service.example/files/hw602.docx")).setup().get();
        // After a first submission the label becomes 修改作业 and tv_change_tip is shown.
        TestSupport.waitFor(() -> "修改作业".equals(text(brief, R.id.tv_write)));
        assertEquals(View.VISIBLE, brief.findViewById(R.id.tv_change_tip).getVisibility());
        brief.findViewById(R.id.tv_write).performClick();
        Intent editIntent = shadowOf(brief).getNextStartedActivity();
        // The brief passes change=true so the write screen loads the existing submission for
        // editing.
        assertTrue(editIntent.getBooleanExtra("change", false));
        WriteHomeworkActivity edit = Robolectric.buildActivity(WriteHomeworkActivity.class, editIntent).setup().get();
        EditText content = edit.findViewById(R.id.et_homework_content);
        // The earlier text arrives asynchronously into the editor.
        TestSupport.waitFor(() -> content.getText().toString().startsWith("学生观"));
        // The submission holds the photo, shown from the storage.
        RecyclerView submitted = edit.findViewById(R.id.rc_select_img);
        // The photo row only holds a BitmapDrawable once the image has been decoded from storage.
        TestSupport.waitFor(() -> ((ImageView) TestSupport.row(submitted, 0).findViewById(R.id.iv_img)).getDrawable() instanceof BitmapDrawable);
        content.setText("学生观：学生是发展的人、独特的人、独立意义的人。");
        submit(edit);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeworkCommitSuccessDialog);

        HomeworkDetailActivity after = Robolectric.buildActivity(HomeworkDetailActivity.class,
                briefIntent("602", "30102", "整理学生观思维导图", "思维导图要求.docx", "https://service.example/files/hw602.docx")).setup().get();
        // Once the single edit is used, the label becomes 提交记录.
        TestSupport.waitFor(() -> "提交记录".equals(text(after, R.id.tv_write)));
        // A second edit is refused by the server.
        WriteHomeworkActivity again = Robolectric.buildActivity(WriteHomeworkActivity.class, writeIntent("602", "30102", true)).setup().get();
        ((EditText) again.findViewById(R.id.et_homework_content)).setText("再改一次");
        submit(again);
        TestSupport.waitFor(() -> "作业只能修改一次".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTextOnlySubmissionCanTakeMediaWhenEdited() {
        TestSupport.login(LessonSupport.STUDENT2);
        WriteHomeworkActivity write = Robolectric.buildActivity(WriteHomeworkActivity.class, writeIntent("601", "30101", false)).setup().get();
        ((EditText) write.findViewById(R.id.et_homework_content)).setText("以学生为本，只交文字。");
        submit(write);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeworkCommitSuccessDialog);
        // Editing it still offers the 图片或视频 tile.
        WriteHomeworkActivity edit = Robolectric.buildActivity(WriteHomeworkActivity.class, writeIntent("601", "30101", true)).setup().get();
        EditText content = edit.findViewById(R.id.et_homework_content);
        TestSupport.waitFor(() -> content.getText().toString().startsWith("以学生为本"));
        RecyclerView media = edit.findViewById(R.id.rc_select_img);
        // A text-only submission has no media rows, so the one item is the add tile.
        assertEquals(1, media.getAdapter().getItemCount());
        assertEquals("图片或视频", text(TestSupport.row(media, 0), R.id.tv_sel_tip));
    }

    @Test
    public void seeTheTeachersCorrection() {
        TestSupport.login(TestSupport.STUDENT);
        HomeworkDetailActivity brief = Robolectric.buildActivity(HomeworkDetailActivity.class,
                briefIntent("602", "30102", "整理学生观思维导图", "思维导图要求.docx", "https://service.example/files/hw602.docx")).setup().get();
        // For STUDENT the task is already corrected, so the label reads 批改详情 and opens the
        // correction screen.
        TestSupport.waitFor(() -> "批改详情".equals(text(brief, R.id.tv_write)));
        brief.findViewById(R.id.tv_write).performClick();
        Intent correctionIntent = shadowOf(brief).getNextStartedActivity();
        assertEquals(HomeworkCorrectionActivity.class.getName(), correctionIntent.getComponent().getClassName());
        HomeworkCorrectionActivity correction = Robolectric.buildActivity(HomeworkCorrectionActivity.class, correctionIntent).setup().get();
        TestSupport.waitFor(() -> text(correction, R.id.tv_reply_content).startsWith("思路清晰"));
        assertEquals("已整理完成，见附件图片。", text(correction, R.id.tv_student_content));
        // The score is read as shown text, so it is compared as the string "4".
        assertEquals("4", text(correction, R.id.tv_score));

        // A task that does not exist: the screen says so and closes on confirm.
        Intent missing = new Intent(BaseApp.getContext(), HomeworkCorrectionActivity.class)
                .putExtra("ctid", "699").putExtra("sesectionid", "30102");
        HomeworkCorrectionActivity refused = Robolectric.buildActivity(HomeworkCorrectionActivity.class, missing).setup().get();
        // The progress dialog is also the latest dialog while loading, so it is excluded; only the
        // shown dialog with btn_right is the not-found message.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_right) != null
                && ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof cn.misalor.studentapp.widget.dialog.CustomProgressDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(refused.isFinishing());
    }

    /**
     * Builds the extras under the keys the brief screen reads, always with Homework "2".
     */
    private static Intent briefIntent(String ctid, String sesectionid, String title, String filename, String url) {
        return new Intent(BaseApp.getContext(), HomeworkDetailActivity.class)
                .putExtra("titles", title).putExtra("filenames", filename).putExtra("enclosuresrcs", url)
                .putExtra("ctid", ctid).putExtra("sesectionid", sesectionid).putExtra("Homework", "2");
    }

    /**
     * change=false writes a new submission; true loads the existing one for editing.
     */
    private static Intent writeIntent(String ctid, String sesectionid, boolean change) {
        return new Intent(BaseApp.getContext(), WriteHomeworkActivity.class)
                .putExtra("ctid", ctid).putExtra("sesectionid", sesectionid).putExtra("change", change);
    }

    /**
     * tv_title_right opens the confirm dialog and btn_right confirms it; the message check fails
     * fast if some other dialog is latest.
     */
    private static void submit(WriteHomeworkActivity write) {
        write.findViewById(R.id.tv_title_right).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认提交作业？", text(confirm.getWindow().getDecorView(), R.id.message));
        confirm.findViewById(R.id.btn_right).performClick();
    }

    /**
     * Only direct children are searched; null until the reader view has been added.
     */
    private static TbsReaderView reader(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof TbsReaderView) return (TbsReaderView) parent.getChildAt(i);
        }
        return null;
    }

    /**
     * Exact 1080x1920 specs give the RecyclerView a real size so its rows are laid out and
     * findable.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }
}
