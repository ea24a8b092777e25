/*
 * Deferred action that puts a fixed boolean, wrapped as a JSON primitive, into the held map under
 * the field's name.
 */
package app.chat;

import kotlinx.serialization.json.JsonElementKt;
import kotlin.Unit;
import h3.Function0;

public final class PutJsonAction implements Function0 {

	public final Q.w_2 map;

	public final FlatRequestField entry;

	public final boolean flag;

	public PutJsonAction(Q.w_2 map, FlatRequestField entry, boolean flag) {
		this.map = map;
		this.entry = entry;
		this.flag = flag;
	}

	@Override
	public final Object invoke() {
		// The flag is fixed at construction, so every call puts the same value for this field.
		this.map.put(this.entry.name, JsonElementKt.JsonPrimitive(this.flag));
		return Unit.INSTANCE;
	}
}
