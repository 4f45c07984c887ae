/*
 * Pairs a simulator map's numeric id with its name. The JsonObject constructor reads both values
 * and delegates to the plain constructor.
 */
package protocol.meta;

import com.google.gson.JsonObject;

/**
 * A map of the hero simulator: its id and name.
 */
public class SimulatorMap {
    private long id;
    private String name;

    public SimulatorMap(long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads the "id" and "name" members of one entry of the "地图" list.
     */
    public SimulatorMap(JsonObject map) {
        // A missing "id" or "name" makes get return null, and the call on it then throws, so both
        // members must be present.
        this(map.get("id").getAsLong(), map.get("name").getAsString());
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
