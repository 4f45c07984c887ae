/*
 * Runs a list of regex strings over a Spannable and reports each match's pattern, start and end to
 * a single RichMatchListener. Patterns are applied in the order they were added, and each is
 * compiled case-insensitively on every call. After each pattern's scan the optional finish
 * listener fires.
 */
package com.netease.xone.widget.richtext;

import android.text.Spannable;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class parses a string input and extract certain patterns out of it. The patterns are checked via regexp.
 */
public class RichTextParser {

    private List<String> patterns = new LinkedList<String>();
    private RichMatchListener matchListener;
    private RichTextFinishListener finishListener;

    public RichTextParser(){
    }

    /**
     * This method apply patterns.
     */
    public void applyPatterns(Spannable spannable) {
        // With no match listener, nothing is scanned and the finish listener is not called either.
        if(matchListener == null){
            return;
        }
        for (int i = 0; i < patterns.size(); i++) {
            // Because compiling happens here, a malformed regex throws PatternSyntaxException on
            // highlight rather than in addPattern.
            Pattern pattern = Pattern.compile(patterns.get(i), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(spannable);
            // The listener gets the whole match, not a group, with an exclusive end: "@(\\w+)" on
            // "hi @amy" reports start 3 and end 7.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();

                if(matchListener != null) {
                    matchListener.onMatch(patterns.get(i), start, end);
                }
            }
            // This runs once per pattern, so with three patterns onFinished fires three times per
            // applyPatterns call.
            if(finishListener != null){
                finishListener.onFinished();
            }
        }
    }

    public void setFinishListener(RichTextFinishListener finishListener){
        this.finishListener = finishListener;
    }

    public void setMatchListener(RichMatchListener matchListener){
        this.matchListener = matchListener;
    }

    public void addPattern(String pattern){
        // Duplicates are kept, so adding the same pattern twice reports each of its matches twice.
        patterns.add(pattern);
    }
}
