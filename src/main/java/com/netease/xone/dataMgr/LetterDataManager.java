/*
 * Plain holder with public fields and no behavior, filled by LetterManager.saveLetter and handed
 * to LetterDao.insertLetter.
 */
package com.netease.xone.dataMgr;

/**
 * One row of the private letter cache (LetterDao): the letter, as LetterVO JSON, exchanged by the
 * current account with one user.
 */
public class LetterDataManager {
    public String account;
    /** The other user's name. */
    public String user;
    /** The other user's id. */
    public String userId;
    /** The LetterVO as JSON. */
    public String letter;
    public String letterId;
    public int type;
    /** The voice record's URL, if any. */
    public String record;
    /**
     * Taken from LetterVO.getDuration and cast to int.
     */
    public int duration;
    /** The picture's URL, if any. */
    public String image;
}
