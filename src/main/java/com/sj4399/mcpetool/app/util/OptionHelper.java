/*
 * Reads and rewrites the game's key:value options file through OptionEntity. read parses the file
 * into an ordered map. getOptions turns that map into an entity through a Gson JSON tree, matching
 * keys to field names. saveOptions merges the entity's fields into a fresh read and writes every
 * line back.
 */
package com.sj4399.mcpetool.app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sj4399.mcpetool.common.config.PathConfig;
import com.sj4399.mcpetool.data.source.entities.OptionEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The game's options.txt, one key:value a line. Saving changes only OptionEntity's keys, in place; a
 * null value drops its key. Other lines stay as they were.
 */
public class OptionHelper {
    private static final OptionHelper INSTANCE = new OptionHelper();
    /**
     * serializeNulls keeps null fields in the tree as JsonNull, so saveOptions sees every field
     * and removes the key for each null one.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public static OptionHelper getInstance() {
        return INSTANCE;
    }

    public OptionEntity getOptions() {
        Map<String, String> lines = read();
        // A null map, from an unreadable file, gives a null entity.
        return lines == null ? null : GSON.fromJson(GSON.toJsonTree(lines), OptionEntity.class);
    }

    public void saveOptions(OptionEntity options) {
        Map<String, String> lines = read();
        for (Map.Entry<String, JsonElement> entry : GSON.toJsonTree(options).getAsJsonObject().entrySet()) {
            if (entry.getValue().isJsonNull()) {
                lines.remove(entry.getKey());
            } else {
                // getAsString turns numbers into text, so an int field holding 0 is written as
                // "0".
                lines.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        File file = new File(PathConfig.OPTIONS_FILE);
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            for (Map.Entry<String, String> line : lines.entrySet()) {
                // Lines read without a colon hold a null value and are written back as the bare
                // key.
                writer.write(line.getValue() == null ? line.getKey() : line.getKey() + ":" + line.getValue());
                writer.write('\n');
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, String> read() {
        try (BufferedReader reader = new BufferedReader(new FileReader(PathConfig.OPTIONS_FILE))) {
            Map<String, String> lines = new LinkedHashMap<>();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // The limit of 2 keeps later colons in the value, so "a:b:c" gives key "a" and
                // value "b:c". A repeated key keeps its first position in the LinkedHashMap but
                // takes the last value.
                String[] pair = line.split(":", 2);
                lines.put(pair[0], pair.length > 1 ? pair[1] : null);
            }
            return lines;
        } catch (IOException e) {
            return null;
        }
    }
}
