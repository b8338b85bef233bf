/*
 * Binds the activity_mine_mock_report layout to typed fields: arrow images, several container
 * rows, a title bar binding, a RecyclerView, three RelativeLayout slots with name and score
 * labels, and groups of text labels for rate, score and speed values with two rank labels each.
 * inflate builds the tree and hands it to bind. bind looks up all 29 child views in alphabetical
 * order of id, wraps ll_title in CommonTitleBinding, and calls the private constructor only after
 * every lookup has succeeded. A failed lookup ends in a NullPointerException naming the first
 * missing id. Every field is final and refers into the tree returned by getRoot.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityMineMockReportBinding implements ViewBinding {
    /**
     * The layout root, cast to LinearLayout by bind; a layout with another root type fails with
     * ClassCastException when bind runs.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Three arrow images, each found under its own id; bind only checks that they exist and are
     * ImageViews, not their content.
     */
    @NonNull
    public final ImageView ivCorrectArrow;
    @NonNull
    public final ImageView ivSortArrow;
    @NonNull
    public final ImageView ivSpeedArrow;
    /**
     * The LinearLayout fields from llFavQuestion through llWrongQuestion are plain containers
     * found by id; none of them is wrapped in a nested binding.
     */
    @NonNull
    public final LinearLayout llFavQuestion;
    @NonNull
    public final LinearLayout llMockRecord;
    @NonNull
    public final LinearLayout llParentPodium;
    @NonNull
    public final LinearLayout llParentSort;
    @NonNull
    public final LinearLayout llSortSubTitle;
    /**
     * The only nested binding in this class, built from the view with id ll_title so that title
     * sub-views are reached through it.
     */
    @NonNull
    public final CommonTitleBinding llTitle;
    @NonNull
    public final LinearLayout llWrongQuestion;
    /**
     * The one list in the layout; an adapter and layout manager must be supplied by the caller.
     */
    @NonNull
    public final RecyclerView rcMockSort;
    /**
     * rlSort1..3 pair with tvSortName1..3 and tvSortScore1..3 through the shared suffix, giving
     * three slots of container, name label and score label; all nine views are required.
     */
    @NonNull
    public final RelativeLayout rlSort1;
    @NonNull
    public final RelativeLayout rlSort2;
    @NonNull
    public final RelativeLayout rlSort3;
    /**
     * The tvCorrect*, tvScore* and tvSpeed* labels form three groups; each group has an AllSort
     * label and a SchoolSort label, plus a value label (tvCorrectRate, tvScoreValue,
     * tvSpeedValue).
     */
    @NonNull
    public final TextView tvCorrectAllSort;
    @NonNull
    public final TextView tvCorrectRate;
    @NonNull
    public final TextView tvCorrectSchoolSort;
    @NonNull
    public final TextView tvScoreAllSort;
    @NonNull
    public final TextView tvScoreSchoolSort;
    @NonNull
    public final TextView tvScoreValue;
    @NonNull
    public final TextView tvSortName1;
    @NonNull
    public final TextView tvSortName2;
    @NonNull
    public final TextView tvSortName3;
    @NonNull
    public final TextView tvSortScore1;
    @NonNull
    public final TextView tvSortScore2;
    @NonNull
    public final TextView tvSortScore3;
    @NonNull
    public final TextView tvSpeedAllSort;
    @NonNull
    public final TextView tvSpeedSchoolSort;
    @NonNull
    public final TextView tvSpeedValue;

    /**
     * Private so the only way to get an instance is through bind after all 29 child views are
     * found; the constructor stores references and validates nothing.
     */
    private ActivityMineMockReportBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView ivCorrectArrow,
                                          @NonNull ImageView ivSortArrow,
                                          @NonNull ImageView ivSpeedArrow,
                                          @NonNull LinearLayout llFavQuestion,
                                          @NonNull LinearLayout llMockRecord,
                                          @NonNull LinearLayout llParentPodium,
                                          @NonNull LinearLayout llParentSort,
                                          @NonNull LinearLayout llSortSubTitle,
                                          @NonNull CommonTitleBinding llTitle,
                                          @NonNull LinearLayout llWrongQuestion,
                                          @NonNull RecyclerView rcMockSort,
                                          @NonNull RelativeLayout rlSort1,
                                          @NonNull RelativeLayout rlSort2,
                                          @NonNull RelativeLayout rlSort3,
                                          @NonNull TextView tvCorrectAllSort,
                                          @NonNull TextView tvCorrectRate,
                                          @NonNull TextView tvCorrectSchoolSort,
                                          @NonNull TextView tvScoreAllSort,
                                          @NonNull TextView tvScoreSchoolSort,
                                          @NonNull TextView tvScoreValue,
                                          @NonNull TextView tvSortName1,
                                          @NonNull TextView tvSortName2,
                                          @NonNull TextView tvSortName3,
                                          @NonNull TextView tvSortScore1,
                                          @NonNull TextView tvSortScore2,
                                          @NonNull TextView tvSortScore3,
                                          @NonNull TextView tvSpeedAllSort,
                                          @NonNull TextView tvSpeedSchoolSort,
                                          @NonNull TextView tvSpeedValue) {
        this.rootView = rootView;
        this.ivCorrectArrow = ivCorrectArrow;
        this.ivSortArrow = ivSortArrow;
        this.ivSpeedArrow = ivSpeedArrow;
        this.llFavQuestion = llFavQuestion;
        this.llMockRecord = llMockRecord;
        this.llParentPodium = llParentPodium;
        this.llParentSort = llParentSort;
        this.llSortSubTitle = llSortSubTitle;
        this.llTitle = llTitle;
        this.llWrongQuestion = llWrongQuestion;
        this.rcMockSort = rcMockSort;
        this.rlSort1 = rlSort1;
        this.rlSort2 = rlSort2;
        this.rlSort3 = rlSort3;
        this.tvCorrectAllSort = tvCorrectAllSort;
        this.tvCorrectRate = tvCorrectRate;
        this.tvCorrectSchoolSort = tvCorrectSchoolSort;
        this.tvScoreAllSort = tvScoreAllSort;
        this.tvScoreSchoolSort = tvScoreSchoolSort;
        this.tvScoreValue = tvScoreValue;
        this.tvSortName1 = tvSortName1;
        this.tvSortName2 = tvSortName2;
        this.tvSortName3 = tvSortName3;
        this.tvSortScore1 = tvSortScore1;
        this.tvSortScore2 = tvSortScore2;
        this.tvSortScore3 = tvSortScore3;
        this.tvSpeedAllSort = tvSpeedAllSort;
        this.tvSpeedSchoolSort = tvSpeedSchoolSort;
        this.tvSpeedValue = tvSpeedValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineMockReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container LayoutParams until a caller adds
        // it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineMockReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create LayoutParams for the root, but attaching
        // is left to the code below; an attaching inflate returns the parent, while bind needs the
        // layout's own root.
        View root = inflater.inflate(R.layout.activity_mine_mock_report, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineMockReportBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, when the block is left by break, it still holds the
        // id of the view that was not found.
        int id;
        // Every lookup below breaks out of this labelled block on null; control reaches the return
        // only when all lookups succeed, otherwise it drops to the exception after the block.
        missingId: {
            id = R.id.iv_correct_arrow;
            // findChildViewById searches below rootView and returns a generic type; the assignment
            // casts it to ImageView, so a view with this id but another class throws
            // ClassCastException here instead of the missing-view exception.
            ImageView ivCorrectArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivCorrectArrow == null) {
                break missingId;
            }

            id = R.id.iv_sort_arrow;
            ImageView ivSortArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivSortArrow == null) {
                break missingId;
            }

            id = R.id.iv_speed_arrow;
            ImageView ivSpeedArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeedArrow == null) {
                break missingId;
            }

            id = R.id.ll_fav_question;
            LinearLayout llFavQuestion = ViewBindings.findChildViewById(rootView, id);
            if (llFavQuestion == null) {
                break missingId;
            }

            id = R.id.ll_mock_record;
            LinearLayout llMockRecord = ViewBindings.findChildViewById(rootView, id);
            if (llMockRecord == null) {
                break missingId;
            }

            id = R.id.ll_parent_podium;
            LinearLayout llParentPodium = ViewBindings.findChildViewById(rootView, id);
            if (llParentPodium == null) {
                break missingId;
            }

            id = R.id.ll_parent_sort;
            LinearLayout llParentSort = ViewBindings.findChildViewById(rootView, id);
            if (llParentSort == null) {
                break missingId;
            }

            id = R.id.ll_sort_sub_title;
            LinearLayout llSortSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (llSortSubTitle == null) {
                break missingId;
            }

            // ll_title is fetched as a plain View because it is handed to CommonTitleBinding.bind
            // rather than stored directly.
            id = R.id.ll_title;
            View llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }
            // Built in the middle of the sequence; if any earlier lookup failed, control never
            // gets here, and if a later one fails this binding is discarded.
            CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

            id = R.id.ll_wrong_question;
            LinearLayout llWrongQuestion = ViewBindings.findChildViewById(rootView, id);
            if (llWrongQuestion == null) {
                break missingId;
            }

            id = R.id.rc_mock_sort;
            RecyclerView rcMockSort = ViewBindings.findChildViewById(rootView, id);
            if (rcMockSort == null) {
                break missingId;
            }

            // The three slot containers are looked up one by one; a layout that lacks rl_sort_3
            // fails even when the first two are present.
            id = R.id.rl_sort_1;
            RelativeLayout rlSort1 = ViewBindings.findChildViewById(rootView, id);
            if (rlSort1 == null) {
                break missingId;
            }

            id = R.id.rl_sort_2;
            RelativeLayout rlSort2 = ViewBindings.findChildViewById(rootView, id);
            if (rlSort2 == null) {
                break missingId;
            }

            id = R.id.rl_sort_3;
            RelativeLayout rlSort3 = ViewBindings.findChildViewById(rootView, id);
            if (rlSort3 == null) {
                break missingId;
            }

            id = R.id.tv_correct_all_sort;
            TextView tvCorrectAllSort = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectAllSort == null) {
                break missingId;
            }

            id = R.id.tv_correct_rate;
            TextView tvCorrectRate = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectRate == null) {
                break missingId;
            }

            id = R.id.tv_correct_school_sort;
            TextView tvCorrectSchoolSort = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectSchoolSort == null) {
                break missingId;
            }

            id = R.id.tv_score_all_sort;
            TextView tvScoreAllSort = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreAllSort == null) {
                break missingId;
            }

            id = R.id.tv_score_school_sort;
            TextView tvScoreSchoolSort = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreSchoolSort == null) {
                break missingId;
            }

            id = R.id.tv_score_value;
            TextView tvScoreValue = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreValue == null) {
                break missingId;
            }

            id = R.id.tv_sort_name_1;
            TextView tvSortName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSortName1 == null) {
                break missingId;
            }

            id = R.id.tv_sort_name_2;
            TextView tvSortName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSortName2 == null) {
                break missingId;
            }

            id = R.id.tv_sort_name_3;
            TextView tvSortName3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSortName3 == null) {
                break missingId;
            }

            id = R.id.tv_sort_score_1;
            TextView tvSortScore1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSortScore1 == null) {
                break missingId;
            }

            id = R.id.tv_sort_score_2;
            TextView tvSortScore2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSortScore2 == null) {
                break missingId;
            }

            id = R.id.tv_sort_score_3;
            TextView tvSortScore3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSortScore3 == null) {
                break missingId;
            }

            id = R.id.tv_speed_all_sort;
            TextView tvSpeedAllSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedAllSort == null) {
                break missingId;
            }

            id = R.id.tv_speed_school_sort;
            TextView tvSpeedSchoolSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedSchoolSort == null) {
                break missingId;
            }

            id = R.id.tv_speed_value;
            TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedValue == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly; most of them are
            // TextViews, so swapping two would compile and silently put the wrong label in a
            // field.
            return new ActivityMineMockReportBinding((LinearLayout) rootView, ivCorrectArrow,
                    ivSortArrow, ivSpeedArrow, llFavQuestion, llMockRecord, llParentPodium,
                    llParentSort, llSortSubTitle, binding_llTitle, llWrongQuestion, rcMockSort,
                    rlSort1, rlSort2, rlSort3, tvCorrectAllSort, tvCorrectRate, tvCorrectSchoolSort,
                    tvScoreAllSort, tvScoreSchoolSort, tvScoreValue, tvSortName1, tvSortName2,
                    tvSortName3, tvSortScore1, tvSortScore2, tvSortScore3, tvSpeedAllSort,
                    tvSpeedSchoolSort, tvSpeedValue);
        }
        // getResourceName gives the full package:type/entry name of the failing id; for example,
        // if tv_score_value and tv_speed_value were both absent, only the one ending in
        // id/tv_score_value is reported, because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing was dereferenced; callers that
        // catch it see a message naming the required view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
