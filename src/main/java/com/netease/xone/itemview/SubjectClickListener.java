/*
 * Click listener for a subject row's avatar or name: it keeps the Subject and context given at
 * binding, and a tap opens ActivitySubjectDetail with the subject's id and name.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;

import com.netease.xone.activity.ActivitySubjectDetail;

import protocol.meta.Subject;

/** The avatar or name of a subject row (SubjectViewHolder) opens the subject's page. */
class SubjectClickListener implements View.OnClickListener {
    final SubjectViewHolder holder;
    final Context context;
    final Subject subject;

    SubjectClickListener(SubjectViewHolder holder, Context context, Subject subject) {
        this.holder = holder;
        this.context = context;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // The subject is the one bound when the listener was made, not read back from the holder.
        ActivitySubjectDetail.launch(context, subject.subjectId, subject.subjectName);
    }
}
