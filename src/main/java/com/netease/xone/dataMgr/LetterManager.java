/*
 * Replaces a letter's cached copy in one conversation. saveLetter reads that user's rows from
 * LetterDao and deletes every row that matches by id or by create time through the content
 * resolver. It then inserts a fresh row built from the letter, the user and the current account.
 */
package com.netease.xone.dataMgr;

import app.BaseApplication;
import app.data.PrivateMsgColumns;
import app.data.account.LetterDao;
import app.data.account.UserAccountManager;
import protocol.meta.LetterVO;
import protocol.meta.User;

/**
 * Keeps the letters of a private conversation in LetterDao while they are sent.
 */
public class LetterManager {

    /**
     * Stores the letter in the conversation with user, in place of its earlier copy: the one with
     * the same id, or with the same create time while it had no id yet.
     */
    public static void saveLetter(LetterVO letter, User user) {
        // Without a user id there is no conversation to store under, so the call does nothing.
        if (letter == null || user == null || user.userId == null) {
            return;
        }
        for (LetterDataManager row : LetterDao.getLetters(user.userId)) {
            // Each stored row's JSON is parsed back for comparison. Every row that passes either
            // test is deleted, so one call can remove several duplicates.
            LetterVO old = LetterVO.fromJson(row.letter);
            boolean sameId = letter.getId() != null && letter.getId().equals(old.getId());
            boolean sameTime = letter.getCreateTime() != null && letter.getCreateTime().equals(old.getCreateTime());
            if (sameId || sameTime) {
                // The delete selects on the row's stored JSON text together with the user id, so
                // only rows holding exactly that JSON in this conversation are removed.
                BaseApplication.getInstance().getContentResolver().delete(PrivateMsgColumns.contentUri,
                        LetterDao.COLUMNS[4] + "=? AND " + LetterDao.COLUMNS[3] + "=?",
                        new String[] { row.letter, user.userId });
            }
        }
        LetterDataManager item = new LetterDataManager();
        item.account = UserAccountManager.getInstance().getCurrentAccount();
        item.user = user.nickname;
        item.userId = user.userId;
        item.letter = LetterVO.toJsonString(letter);
        // String.valueOf turns a missing id into the text "null" rather than leaving the field
        // null.
        item.letterId = String.valueOf(letter.getId());
        // A null type is stored as 0.
        item.type = letter.getType() == null ? 0 : letter.getType();
        item.record = letter.getAudio();
        item.duration = (int) letter.getDuration();
        item.image = letter.getPicture();
        LetterDao.insertLetter(item);
    }
}
