package com.netease.xone.widget.text.watcher;

import app.util.TextValidator;

import android.widget.EditText;

public class SignedNumberWatcher extends FilterTextWatcher {
	
	public SignedNumberWatcher(EditText editText){
		super(editText);
	}

	/*
	 * Keeps a leading minus sign, drops any other minus signs
	 * and removes one leading zero of the number.
	 */
	@Override
	public String filter(String in) {
		String out = "";
		// Blank input, including whitespace only, is cleared to "".
		if(TextValidator.isBlank((CharSequence) in)) out = "";
		else{
			// For example "-05-" becomes "-5", and "--" becomes "-". A lone "-" or "0" stays as it
			// is.
			if(in.startsWith("-")){
				if(in.length() > 1){
					String temp = in.replace("-", "");
					if(temp.length() > 0){
						if(temp.charAt(0) == '0') temp = temp.substring(1);
					}
					out = "-"+temp;
				}else out = in;
			}else{
				// "007" becomes "07"; the resulting setText runs the filter again, giving "7".
				out = in.contains("-") ? in.replace("-", "") : in;
				if(out.length() > 1){
					if(out.charAt(0) == '0') out = out.substring(1);
				}
			}
		}
		return out;
	}

}
