package com.norretec.mythings.utils;

import android.os.AsyncTask;
import android.util.Base64;

import com.rensarex.java.Attachment;
import com.rensarex.java.PostmarkClient;
import com.rensarex.java.PostmarkException;
import com.rensarex.java.PostmarkMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Sends one message through Postmark on the AsyncTask background thread. The result is reported on
 * the main thread through OnMailCompletion.
 */
public class EmailUtil extends AsyncTask<Void, Void, Boolean> {

    // CONSTANTS
    private final String POSTMARK_KEY = "YOUR_POSTMARK_API_KEY";

    // EMAIL VARIABLES
    private String from;
    private String to;
    private String subject;
    private String contentBody;
    private File attachmentFile;

    // INTERFACES
    private OnMailCompletion onMailCompletion;

    /**
     * Interface to decouple action on Mail Complete.
     */
    public interface OnMailCompletion {
        void onCompletion(boolean isSuccess);
    }

    /**
     * Instantiates a new mail.
     *
     * @param from            the from
     * @param to              the to
     * @param subject         the subject
     * @param contentBody     the content body
     * @param attachmentFile  the attachment file
     * @param onMailCompletion the on mail completion
     */
    public EmailUtil(String from, String to, String subject, String contentBody,
                     File attachmentFile, OnMailCompletion onMailCompletion) {
        super();
        this.from = from;
        this.to = to;
        this.subject = subject;
        this.contentBody = contentBody;
        this.attachmentFile = attachmentFile;
        this.onMailCompletion = onMailCompletion;
    }

    // This will be invoked on main thread after background work has finished.
    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // The callback is optional. When it is null, the result is dropped.
        if (onMailCompletion != null) {
            onMailCompletion.onCompletion(success);
        }
    }

    // Send a mail in background
    @Override
    protected Boolean doInBackground(Void... params) {
        PostmarkMessage postmarkMessage = new PostmarkMessage(from, to, null, null, subject, contentBody,
                false, null, null);
        //set attachment
        if(attachmentFile != null) {
            Attachment attachment = new Attachment();
            // The attachment is always named Debug_Info.zip with a zip content type, whatever the
            // file's own name.
            attachment.setName("Debug_Info.zip");
            attachment.setContentType("application/zip");
            // The buffer is sized from length(), and the cast to int means the file size must fit
            // in an int.
            byte[] bytes = new byte[(int) attachmentFile.length()];
            try {
                FileInputStream fileInputStream = new FileInputStream(attachmentFile);
                fileInputStream.read(bytes);
                fileInputStream.close();
            } catch (IOException e) {
                // If reading fails, the message is still sent with the zero-filled buffer as its
                // attachment.
                e.printStackTrace();
            }
            // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks.
            String encoded = Base64.encodeToString(bytes, 0);

            attachment.setContent(encoded);
            List<Attachment> attachments = new ArrayList<>();
            attachments.add(attachment);
            postmarkMessage.setAttachments(attachments);
        }

        PostmarkClient postmarkClient = new PostmarkClient(POSTMARK_KEY);
        try {
            postmarkClient.sendMessage(postmarkMessage);
        } catch (PostmarkException exception) {
            Timber.e(exception.getMessage());
            // Only PostmarkException maps to false. Any other exception from sendMessage
            // propagates out of doInBackground.
            return false;
        }
        return true;
    }
}
