/*
 * Captures ArrayList<Long> so Gson can decode reminder epoch times.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ReminderTimeTypeToken extends TypeToken<ArrayList<Long>> {

	ReminderTimeTypeToken() {

	}

}
