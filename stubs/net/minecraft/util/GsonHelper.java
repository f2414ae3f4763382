// Stand-in (stubs/) for Minecraft 1.19.2: typed reads of JSON members; a missing or mistyped member throws. Not the game's code.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {

    public static JsonObject m_13930_(JsonObject json, String member) {
        JsonElement element = member(json, member, "a JsonObject");
        if (!element.isJsonObject()) {
            // The game names the element's kind in this message, not the element itself.
            throw new JsonSyntaxException("Expected " + member + " to be a JsonObject, was " + element);
        }
        return element.getAsJsonObject();
    }

    public static JsonArray m_13933_(JsonObject json, String member) {
        JsonElement element = member(json, member, "a JsonArray");
        if (!element.isJsonArray()) {
            throw new JsonSyntaxException("Expected " + member + " to be a JsonArray, was " + element);
        }
        return element.getAsJsonArray();
    }

    private static JsonElement member(JsonObject json, String member, String expected) {
        if (!json.has(member)) {
            throw new JsonSyntaxException("Missing " + member + ", expected to find " + expected);
        }
        return json.get(member);
    }
}
