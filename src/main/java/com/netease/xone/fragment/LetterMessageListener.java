/*
 * Applies network responses about letters to a DiscussFragment2: it updates the fragment's letter
 * list, its adapter and its pull-to-refresh list view. List responses are matched against
 * fragment.loadRequestId, and send and upload results are matched against each adapter item's
 * TRANSACTIONID. An upload success issues requestLetterDetail and stores the new transaction id on
 * the letter, so the later onSendLetterSuccess or onSendLetterError call finds it. The shared
 * fields letters, canScrollLoad, hasMoreHistory and oldCount are read back by the fragment and by
 * ScrollToBottomTask.
 */
package com.netease.xone.fragment;

import android.os.Handler;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.netease.xone.dataMgr.LetterManager;
import com.netease.xone.xym.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.LetterVO;
import protocol.meta.LoopBack;

class LetterMessageListener extends ResponseDispatcher {
	
	LetterMessageListener(DiscussFragment2 discussFragment2) {
		this.fragment = discussFragment2;
	}

	final DiscussFragment2 fragment;

	@Override
	public void onGetLetters(int requestId, List<LetterVO> letters) {
		// Only the newest list request counts; responses to earlier requests are dropped.
		if (fragment.loadRequestId != requestId) {
			return;
		}

		// Nothing arrived and nothing is shown, so loading ends and scroll-triggered loading
		// stops.
		if ((letters == null || letters.size() == 0)
				&& (fragment.letters == null || fragment.letters.size() == 0)) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			fragment.canScrollLoad = false;
			return;
		}

		if (letters == null || letters.size() == 0) {
			// During a refresh, an empty page turns off scroll loading and pins the transcript to
			// the bottom before the refresh completes.
			if (fragment.listView.getState() == PullToRefreshBase.State.REFRESHING) {
				fragment.canScrollLoad = false;
				((ListView) fragment.listView.getRefreshableView())
						.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
				fragment.listView.onRefreshComplete();
			} else {
				fragment.listView.onLoadingComplete(false);
			}
			return;
		}

		// 检查是否和上次获到的数据相同。
		if (LetterVO.hasList(fragment.letters, letters)) {
			// The adapter is left untouched; only a pending refresh is closed.
			if (fragment.listView.getState() == PullToRefreshBase.State.REFRESHING) {
				fragment.listView.onRefreshComplete();
			}
			return;
		}

		// 25 is the page size PollLettersTask requests, so a shorter page clears both flags once;
		// for example, 10 letters turn off hasMoreHistory and canScrollLoad.
		if (letters.size() < 25 && fragment.hasMoreHistory) {
			fragment.canScrollLoad = false;
			fragment.hasMoreHistory = false;
		}

		// On the first load the response list becomes fragment.letters directly; the cast requires
		// it to be an ArrayList, and its last element supplies lastMessageTime.
		if (fragment.letters == null || fragment.letters.size() == 0) {
			fragment.letters = (ArrayList<LetterVO>) letters;
			fragment.lastMessageTime = letters.get(letters.size() - 1)
					.getCreateTime();

			LetterVO.mergeLetterList(fragment.letters, fragment.letters,
					fragment.user.userId);
		} else {
			// The size before merging is kept for ScrollToBottomTask, which offsets its selection
			// by it.
			fragment.oldCount = fragment.letters.size();

			LetterVO.mergeLetterList(fragment.letters, letters,
					fragment.user.userId);

			// Clearing first lets addAllLast refill the adapter from the merged list without
			// doubling entries.
			fragment.adapter.clear();
		}

		fragment.adapter.addAllLast(fragment.letters);

		if (fragment.letters == null || fragment.letters.size() == 0) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
		} else {
			if (fragment.listView.getState() == PullToRefreshBase.State.REFRESHING) {
				fragment.listView.onRefreshComplete();
				// Posting defers the scroll until after the list has taken the new items.
				new Handler().post(new ScrollToBottomTask(this));
			} else {
				fragment.listView.onLoadingComplete(false);
			}
		}
	}

	@Override
	public void onGetLettersError(int requestId, int error, String msg) {
		if (fragment.loadRequestId != requestId) {
			return;
		}

		// The toast appears only if a refresh was running.
		if (fragment.listView.isRefreshing()) {
			fragment.listView.onRefreshComplete();
			fragment.showToast(R.string.error_no_network_retry);
		}

		// 已经存在数据，不再显示错误页面。
		if (fragment.letters != null && fragment.letters.size() != 0) {
			return;
		}

		// Error code 8193 selects the network error view; every other code shows the load error
		// view.
		if (error == 8193) {
			fragment.listView.showNetworkError();
		} else {
			fragment.listView.showLoadError();
		}
	}

	@Override
	public void onSendLetterError(int transactionId, int type, String response) {
		// Each item with this transaction id is marked failed (SENDING_TYPE 1), saved and redrawn.
		for (int i = 0; i < fragment.adapter.getCount(); ++i) {
			LetterVO l = (LetterVO) fragment.adapter.getItem(i);
			if (l.TRANSACTIONID == transactionId) {
				l.SENDING_TYPE = 1;
				LetterManager.saveLetter(l, fragment.user);

				fragment.refreshList();
			}
		}

	}

	@Override
	public void onSendLetterSuccess(int i, LetterVO letter) {
		for (int j = 0; j < fragment.adapter.getCount(); ++j) {
			LetterVO l = (LetterVO) fragment.adapter.getItem(j);
			if (l.TRANSACTIONID == i) {
				// SENDING_TYPE 0 marks the item as sent, and the server's letter fields are copied
				// into it.
				l.SENDING_TYPE = 0;
				l.setAudio(letter.getAudio());
				l.setDuration(letter.getDuration());
				l.setId(letter.getId());
				l.setMsg(letter.getMsg());
				l.setPicture(letter.getPicture());
				l.setType(letter.getType());
				l.setUserId(letter.getUserId());
				LetterManager.saveLetter(l, fragment.user);

				l.setCreateTime(letter.getCreateTime());

				File file;
				// Exceptions, such as one from a null path, are swallowed so refreshList still
				// runs; if the audio step throws, the picture file is not deleted.
				try {
					file = new File(l.getAudio());
					file.delete();

					file = new File(l.getPicture());
					file.delete();
				} catch (Exception e) {
				}
				fragment.refreshList();
			}
		}
	}

	@Override
	public void onLoopBack(int transactionId, Object loopback) {
		LoopBack back = (LoopBack) loopback;
		// mType 0 removes the letter by create time and sends it again; mType 1 only removes it.
		if (back.mType == 0) {
			LetterVO newLetter = (LetterVO) back.mData;

			LetterManager.saveLetter(newLetter, fragment.user);

			LetterVO.removeLetterFromListByCreateTime(fragment.letters,
					newLetter);

			fragment.adapter.clear();
			fragment.adapter.addAllLast(fragment.letters);

			fragment.refreshList();

			PendingMessage message = null;
			// Letter types 1, 2 and 3 map to PendingMessage.TYPE_TEXT, TYPE_PICTURE and
			// TYPE_AUDIO; any other type leaves message null when sendMessage is called.
			switch (newLetter.getType()) {
			case 1:
				message = new PendingMessage(fragment, PendingMessage.TYPE_TEXT,
						newLetter.getMsg(), "", 0);
				break;
			case 2:
				message = new PendingMessage(fragment,
						PendingMessage.TYPE_PICTURE, "",
						newLetter.getPicture(), 0);
				break;
			case 3:
				message = new PendingMessage(fragment,
						PendingMessage.TYPE_AUDIO, "", newLetter.getAudio(),
						(int) newLetter.getDuration());
				break;
			}
			fragment.sendMessage(message);
		} else if (back.mType == 1) {
			LetterVO newLetter = (LetterVO) back.mData;

			LetterManager.saveLetter(newLetter, fragment.user);

			LetterVO.removeLetterFromListByCreateTime(fragment.letters,
					newLetter);

			fragment.adapter.clear();
			fragment.adapter.addAllLast(fragment.letters);

			fragment.refreshList();
		}
	}

	@Override
	public void onUploadSuccess(int transactionId, Object loopback) {
		// Only uploads recorded in pendingMessages are handled, and the loopback carries the
		// uploaded media id as a String.
		if (!fragment.pendingMessages.containsKey(transactionId)) {
			return;
		}
		PendingMessage pendingMessage = fragment.pendingMessages
				.get(transactionId);
		String id = (String) loopback;
		switch (pendingMessage.type) {
		case PendingMessage.TYPE_PICTURE:
			for (int i = 0; i < fragment.adapter.getCount(); ++i) {
				LetterVO l = (LetterVO) fragment.adapter.getItem(i);
				if (l.TRANSACTIONID == transactionId) {
					// The detail request's transaction id replaces the old one, so its send result
					// can find this letter; the break means only the first match changes.
					l.TRANSACTIONID = NetworkService.getInstance().requestLetterDetail(
							fragment.user.userId, "", id, "",
							2, 0L);
					LetterManager.saveLetter(l, fragment.user);
					break;
				}
			}
			break;
		case PendingMessage.TYPE_AUDIO:
			for (int i = 0; i < fragment.adapter.getCount(); ++i) {
				LetterVO l = (LetterVO) fragment.adapter.getItem(i);
				if (l.TRANSACTIONID == transactionId) {
					l.TRANSACTIONID = NetworkService.getInstance().requestLetterDetail(
							fragment.user.userId, "", "", id,
							3, pendingMessage.duration);
					LetterManager.saveLetter(l, fragment.user);
					break;
				}
			}
			break;
		}
	}

	@Override
	public void onUploadError(int transactionId, int type, String response) {
		// The toast appears even when no adapter item matches.
		Toast.makeText(fragment.getActivity(),
				fragment.getString(R.string.tip_sending_failed),
				Toast.LENGTH_SHORT).show();
		for (int i = 0; i < fragment.adapter.getCount(); ++i) {
			LetterVO l = (LetterVO) fragment.adapter.getItem(i);
			if (l.TRANSACTIONID == transactionId) {
				l.SENDING_TYPE = 1;

				LetterManager.saveLetter(l, fragment.user);

			}
		}
		fragment.refreshList();
	}
}
