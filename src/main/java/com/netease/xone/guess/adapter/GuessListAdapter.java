/*
 * Renders a list of GuessingVO items into recycled list cells and wires each cell to the betting
 * listeners in this package. getView reuses the BetItemView holder stored in the cell tag. It then
 * binds the date header, title, teams, odds, status, option clicks, bet records and touch
 * listeners in that order. Fresh listeners carrying the current item and position are created on
 * every bind. Those listeners reach back into the adapter for the shared GuessPageView listener,
 * the context and getMinPoints. getCount reports 0 until a list is set, so getView only runs once
 * a list exists.
 */
package com.netease.xone.guess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.x3.gametutorials.util.SizeFormatUtil;
import com.netease.xone.guess.GuessMainActivity;
import com.netease.xone.guess.GuessPageView;
import com.netease.xone.guess.share.DateUtils;
import com.netease.xone.widget.listview.ScrollStateListener;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import protocol.meta.BetRecordVO;
import protocol.meta.GuessingItemVO;
import protocol.meta.GuessingVO;

/**
 * 竞猜列表适配器, 对竞猜数据实体进行渲染并响应投注操作事件
 */
public class GuessListAdapter extends BaseGuessAdapter implements ScrollStateListener {

    /**
     * Held by reference, not copied; getView reads it by position, and bindDateHeader also reads
     * the previous entry.
     */
    private List<GuessingVO> guessingList;
    /**
     * Display mode read by bindStatus: 1 shows the end time, and any other value shows the status
     * text.
     */
    private int mode;
    /**
     * Package-visible so the click listeners can call it. When it is null, refresh, bet submission
     * and item click callbacks are all skipped.
     */
    GuessPageView listener;

    public GuessListAdapter(Context context) {
        super(context);
    }

    /**
     * Rebound on every getView, replacing the previous listeners of a recycled cell.
     */
    private void bindTouchListeners(View cell, BetItemView view) {
        // 触摸item, 隐藏键盘事件
        cell.setOnTouchListener(new ItemTouchKeyboardListener(this));
        // 触摸投注按钮, 隐藏键盘事件
        view.betsToolBarExpand.setOnTouchListener(new ButtonTouchKeyboardListener(this));
    }

    /**
     * Chooses the history row layout by record count. None hides it, one shows a single line with
     * team and points, and more shows a team summary title with a collapsible list. The content
     * layout is cleared on each bind because a recycled cell still holds rows from its previous
     * item. With three records, rows for records 1 and 2 are added: the first gets a divider at
     * its top and is the only one whose history_line is made visible. Record 0's line goes to the
     * click listener instead.
     */
    private void bindBetRecords(GuessingVO vo, final BetItemView view) {
        List<BetRecordVO> recordVOList = vo.getRecordVOList();
        // 提示当前投注记录, 有则显示, 无则隐藏
        if (recordVOList != null && recordVOList.size() == 1) {
            view.historyView.setVisibility(View.VISIBLE);

            BetRecordVO recordVO = recordVOList.get(0);
            String contentText = context.getString(R.string.guess_center_history_list_notice, recordVO.getVoteTeam(), ""
                    + recordVO.getPoint());

            view.historyGuideIcon.setVisibility(View.GONE);
            view.historyTitle.setText(contentText);
            view.historyContentLayout.removeAllViews();
            view.historyContentLayout.setVisibility(View.GONE);

            view.historyView.setOnClickListener(new HistoryClickListener(this));
        } else if (recordVOList != null && recordVOList.size() > 1) {
            view.historyGuideIcon.setVisibility(View.VISIBLE);
            view.historyView.setVisibility(View.VISIBLE);

            String voteTeamText = joinVoteTeams(recordVOList);
            view.historyTitle.setText(context.getString(R.string.guess_center_history_title_notice, voteTeamText));

            view.historyContentLayout.removeAllViews();
            view.historyContentLayout.setVisibility(View.GONE);

            // 从第二条起循环添加记录面板
            for (int i = 1; i < recordVOList.size(); ++i) {
                BetRecordVO recordVO = recordVOList.get(i);

                // Each row is inflated without a parent and is given full width and wrapped height
                // when added.
                LinearLayout convertView = (LinearLayout) LayoutInflater.from(context).inflate(
                        R.layout.guess_center_list_history_item, null);
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.guess_list_divider));
                TextView recordTitle = (TextView) convertView.findViewById(R.id.history_title);

                if (i == 1) {
                    View line = new View(context);
                    // The extra line uses the guess_list_divider height and sits at index 0 of the
                    // first row.
                    line.setBackgroundResource(R.drawable.tool_video_line);
                    convertView.addView(line, 0, lineParams);
                }
                // 最后一项不要分割线
                if (i != recordVOList.size() - 1) {
                    convertView.findViewById(R.id.history_line).setVisibility(View.VISIBLE);
                }

                recordTitle.setText(context.getString(R.string.guess_center_history_list_notice, recordVO
                        .getVoteTeam(), "" + recordVO.getPoint()));

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                view.historyContentLayout.addView(convertView, layoutParams);
            }

            BetRecordVO recordVO = recordVOList.get(0);
            String contentText = context.getString(R.string.guess_center_history_list_notice, recordVO.getVoteTeam(), ""
                    + recordVO.getPoint());
            String titleText = context.getString(R.string.guess_center_history_title_notice, voteTeamText);

            // Record 0 is not among the rows; its text and the title go to
            // HistoryDetailClickListener, which toggles between them.
            view.historyView.setOnClickListener(new HistoryDetailClickListener(this, view, contentText, titleText));
        } else {
            view.historyView.setVisibility(View.GONE);
        }
    }

    /**
     * The header shows for the first item and whenever the formatted end date differs from the
     * item above, grouping items by day.
     */
    private void bindDateHeader(GuessingVO vo, BetItemView view, int position) {
        GuessingVO prevVO = position > 0 ? guessingList.get(position - 1) : null;
        if (isDateChanged(vo, prevVO)) {
            view.headTimeLayout.setVisibility(View.VISIBLE);
            view.headTime.setText(DateUtils.formatDate(new Date(vo.getEndTime())));
        } else {
            view.headTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Defaults to true, so a missing previous item or a null formatted date on either side counts
     * as a change.
     */
    private boolean isDateChanged(GuessingVO vo, GuessingVO prevVO) {
        boolean dateChange = true;
        if (prevVO != null) {
            String currDate = DateUtils.formatDate(new Date(vo.getEndTime()));
            String prevDate = DateUtils.formatDate(new Date(prevVO.getEndTime()));
            if (currDate != null && prevDate != null) {
                dateChange = !currDate.equals(prevDate);
            }
        }
        return dateChange;
    }

    /**
     * Builds the title text from distinct vote teams, each placed once at the position of its last
     * occurrence. The backward scan collects teams in first-seen order, and the inserts at index 0
     * reverse that order again. Records A, B, A give B, then the separator, then A.
     */
    private String joinVoteTeams(List<BetRecordVO> recordVOList) {
        List<String> voteTeamList = new ArrayList<String>();
        StringBuilder sbVoteTeams = new StringBuilder();

        for (int index = recordVOList.size() - 1; index >= 0; -- index) {
            BetRecordVO recordVO = recordVOList.get(index);

            if (! voteTeamList.contains(recordVO.getVoteTeam())) {
                voteTeamList.add(recordVO.getVoteTeam());
            }
        }

        for (int i = 0; i < voteTeamList.size(); ++ i) {
            String item = voteTeamList.get(i);

            if (i == voteTeamList.size() - 1) {
                sbVoteTeams.insert(0, item);
            } else {
                sbVoteTeams.insert(0, context.getString(R.string.guess_center_history_separated) + item);
            }
        }

        return sbVoteTeams.toString();
    }

    /**
     * Called from BetOptionClickListener when an outcome is chosen. The click listener gives a
     * one-time select-all, and each call adds a new PointTextWatcher to the input.
     */
    final void bindPointInput(GuessingVO vo, final BetItemView view) {
        // 输入点数文本控件的选中项为全选状态, 以及变更输入的观察监听
        view.betNumberInput.setOnClickListener(new EditTextSelectListener(this, view));
        view.betNumberInput.addTextChangedListener(new PointTextWatcher(this, view));
    }

    /**
     * A new listener per bind carries the current vo and position, so a recycled cell never
     * submits for its previous item.
     */
    private void bindOptionClicks(GuessingVO vo, BetItemView view, int position) {
        // 各个按钮共用同一个点击监听
        BetOptionClickListener listener = new BetOptionClickListener(this, vo, view, position);
        view.winAButton.setOnClickListener(listener);
        view.tieButton.setOnClickListener(listener);
        view.winBButton.setOnClickListener(listener);
        view.cancelButton.setOnClickListener(listener);
        view.doneButton.setOnClickListener(listener);
        view.betAddButton.setOnClickListener(listener);
        view.betCutButton.setOnClickListener(listener);
        view.betsToolBarExpand.setOnClickListener(listener);
    }

    /**
     * The minimum stake is 10 points, or the whole balance when it is under 10: a balance of 7
     * gives 7, and 250 gives 10.
     */
    final int getMinPoints() {
        return (GuessMainActivity.currentId < 10L) ?
                (int)GuessMainActivity.currentId : 10;
    }

    /**
     * Rate types 1 and 2 pick the odds label, and other values set no label. Status codes 1 to 7
     * each map to their own text, and codes outside that range set none.
     */
    private void bindStatus(GuessingVO vo, BetItemView view) {
        // 底部的竞猜模式: 1-固定赔率, 2-浮动赔率
        if (vo.getRateType() == 1) {
            view.dynamicOddsView.setText(R.string.guess_center_fix_odds);
        } else if (vo.getRateType() == 2) {
            view.dynamicOddsView.setText(R.string.guess_center_dynamic_odds);
        }

        if (mode == 1) {
            // 模式为1时显示截止时间, 否则按竞猜状态显示
            String duration = context.getString(R.string.guess_end_time, DateUtils.formatTime(new Date(vo
                    .getEndTime())));
            view.statView.setText(duration);
        } else {
            if (vo.getStatus() == 1) {
                view.statView.setText(context.getText(R.string.guess_center_guess_stat_1));
            } else if (vo.getStatus() == 2) {
                view.statView.setText(context.getText(R.string.guess_center_guess_stat_2));
            } else if (vo.getStatus() == 3) {
                view.statView.setText(context.getText(R.string.guess_center_guess_stat_3));
            } else if (vo.getStatus() == 4) {
                view.statView.setText(context.getText(R.string.guess_center_guess_stat_4));
            } else if (vo.getStatus() == 5) {
                view.statView.setText(context.getText(R.string.guess_center_guess_stat_5));
            } else if (vo.getStatus() == 6) {
                view.statView.setText(context.getText(R.string.guess_center_guess_stat_6));
            } else if (vo.getStatus() == 7) {
                view.statView.setText(context.getText(R.string.guess_center_guess_stat_7));
            }
        }

        view.numberView.setText(context.getString(R.string.guess_center_game_number, vo.getBetCount()));
    }

    /**
     * Status 5 shows the first two items' scores joined by the odds separator. If fewer than two
     * items exist, the versus text is set to null, which a TextView shows as empty.
     */
    private void bindTeams(GuessingVO vo, BetItemView view) {
        String descriptionText = null;

        view.contestantAView.setText(vo.getTeamA());
        view.contestantBView.setText(vo.getTeamB());

        // 状态为5时显示前两个选项的比分, 否则显示VS
        if (vo.getStatus() == 5) {
            List<GuessingItemVO> itemVOList = vo.getGuessingItemList();

            if (itemVOList != null && itemVOList.size() >= 2) {
                GuessingItemVO itemVOA = itemVOList.get(0);
                GuessingItemVO itemVOB = itemVOList.get(1);

                descriptionText = context.getString(R.string.guess_center_odds_separated, ""+ itemVOA.getScore(), ""
                        + itemVOB.getScore());
            }

            view.versusView.setText(descriptionText);
        } else {
            view.versusView.setText(R.string.guess_center_vs);
        }
    }

    /**
     * The balance text is refreshed on every bind, so each cell shows the current value of
     * GuessMainActivity.currentId. The alive marker shows only when infoIds is non-empty.
     */
    private void bindTitle(GuessingVO vo, BetItemView view) {
        view.titleView.setText(vo.getTitle());
        view.betDetail.setText(context.getString(R.string.guess_center_remaining_points, "" +
                GuessMainActivity.currentId));

        String aliveId = vo.getInfoIds();
        if (aliveId != null && aliveId.length() > 0) {
            view.aliveView.setVisibility(View.VISIBLE);
        } else {
            view.aliveView.setVisibility(View.GONE);
        }
    }

    /**
     * Status 2 means betting is open: the bet toolbar appears and the outcome buttons are labelled
     * with title and rate, with the tie button used only for three items. Other statuses show the
     * read-only odds bar, filled the same way. List sizes other than 2 or 3 leave the labels
     * untouched.
     */
    private void bindOdds(GuessingVO vo, BetItemView view) {
        List<GuessingItemVO> itemVOList = vo.getGuessingItemList();
        // 状态为2时显示投注栏, 否则显示赔率信息栏
        if (vo.getStatus() == 2) {
            view.betsToolBar.setVisibility(View.VISIBLE);
            view.betsInfoBar.setVisibility(View.GONE);

            if (itemVOList != null && itemVOList.size() == 2) {
                // 只有两个选项时, 隐藏平局按钮
                view.tieLayout.setVisibility(View.GONE);

                GuessingItemVO itemVO = itemVOList.get(0);
                if (itemVO != null)
                    view.winAButton.setText(context.getString(R.string.guess_center_odds_separated,
                            itemVO.getTitle(), itemVO.getRate()));

                itemVO = itemVOList.get(1);
                if (itemVO != null)
                    view.winBButton.setText(context.getString(R.string.guess_center_odds_separated,
                            itemVO.getTitle(), itemVO.getRate()));
            } else if (itemVOList != null && itemVOList.size() == 3) {
                view.tieLayout.setVisibility(View.VISIBLE);

                GuessingItemVO itemVO = itemVOList.get(0);
                if (itemVO != null)
                    view.winAButton.setText(context.getString(R.string.guess_center_odds_separated,
                            itemVO.getTitle(), itemVO.getRate()));

                itemVO = itemVOList.get(1);
                if (itemVO != null)
                    view.winBButton.setText(context.getString(R.string.guess_center_odds_separated,
                            itemVO.getTitle(), itemVO.getRate()));

                itemVO = itemVOList.get(2);
                if (itemVO != null)
                    view.tieButton.setText(context.getString(R.string.guess_center_odds_separated,
                            itemVO.getTitle(), itemVO.getRate()));
            }
        } else {
            view.betsToolBar.setVisibility(View.GONE);
            view.betsInfoBar.setVisibility(View.VISIBLE);

            if (itemVOList != null && itemVOList.size() == 2) {
                view.oddsTieView.setVisibility(View.GONE);

                GuessingItemVO itemVO = itemVOList.get(0);
                if (itemVO != null)
                    view.oddsAView.setText(context.getString(R.string.guess_center_odds_separated,
                            itemVO.getTitle(), itemVO.getRate()));

                itemVO = itemVOList.get(1);
                if (itemVO != null)
                    view.oddsBView.setText(context.getString(R.string.guess_center_odds_separated,
                            itemVO.getTitle(), itemVO.getRate()));
            } else if (itemVOList != null && itemVOList.size() == 3) {
                view.oddsTieView.setVisibility(View.VISIBLE);

                GuessingItemVO itemVO = itemVOList.get(0);
                if (itemVO != null)
                    view.oddsAView.setText(context.getString(R.string.guess_center_odds_separated,
                            itemVO.getTitle(), itemVO.getRate()));

                itemVO = itemVOList.get(1);
                if (itemVO != null)
                    view.oddsBView.setText(context.getString(R.string.guess_center_odds_separated,
                            itemVO.getTitle(), itemVO.getRate()));

                itemVO = itemVOList.get(2);
                if (itemVO != null)
                    view.oddsTieView.setText(context.getString(R.string.guess_center_odds_separated,
                            itemVO.getTitle(), itemVO.getRate()));
            }
        }
    }

    public int getMode() {
        return mode;
    }

    /*
     ScrollStateListener 实现
     */

    @Override
    public int getScrollStateFor(int state) {
        // Always reports state 0 whatever state is passed in, and onScroll below does nothing.
        return 0;
    }

    @Override
    public void onScroll(View view, int first, int second) {

    }

    // 设置监听, 点击条目时传出竞猜ID
    public void setListener(GuessPageView listener) {
        this.listener = listener;
    }

    /**
     * Setting a new list does not refresh the view; callers need notifyDataSetChanged for that.
     */
    public void setGuessingList(List<GuessingVO> guessingList) {
        this.guessingList = guessingList;
    }

    public List<GuessingVO> getGuessingList() {
        return this.guessingList;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not asked for any row until a list is set.
        return (guessingList == null) ? 0 : guessingList.size();
    }

    @Override
    public Object getItem(int index) {
        return (guessingList == null) ? null : guessingList.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The row position serves as the ID, so IDs change when the list changes.
        return index;
    }

    @Override
    public View getView(int position, View cell, ViewGroup parent) {
        // Reuses the holder in the cell tag; a recycled cell whose tag is not a BetItemView gets a
        // new holder bound to it.
        BetItemView view = null;

        if (cell == null) {
            cell = inflater.inflate(R.layout.guess_center_list_item, null);
            view = new BetItemView(this);
            view.bindViews(cell);
            cell.setTag(view);
        } else {
            Object tag = cell.getTag();
            if (tag instanceof BetItemView) {
                view = (BetItemView)tag;
            } else {
                view = new BetItemView(this);
                view.bindViews(cell);
                cell.setTag(view);
            }
        }

        GuessingVO vo = guessingList.get(position);

        bindDateHeader(vo, view, position);
        view.resetBetPanel();
        bindTitle(vo, view);
        bindTeams(vo, view);
        bindOdds(vo, view);
        bindStatus(vo, view);
        // 按钮点击相关的逻辑
        bindOptionClicks(vo, view, position);
        bindBetRecords(vo,view);
        bindTouchListeners(cell, view);

        // 点击整个cell, 回调传出竞猜ID
        cell.setOnClickListener(new GuessItemClickListener(this, vo));

        // Only the first row gets a top padding of 1dp, converted to pixels with
        // SizeFormatUtil.dpToPx.
        if (position == 0) {
            int offset = SizeFormatUtil.dpToPx(context, 1.0f);
            cell.setPadding(0, offset, 0, 0);
        }
        return cell;
    }

}
