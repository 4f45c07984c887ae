/*
 * Captures ArrayList<ActionTime> as a generic type so Gson can deserialize time lists.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import protocol.meta.ActionTime;

class ActionTimeListTypeToken extends TypeToken<ArrayList<ActionTime>> {
	ActionTimeListTypeToken() {

	}
}
