/*
 * Persists a list of SelectableItem objects as JSON in one fixed file inside the injected cache
 * directory, using Gson for both writing and reading. saveItems either overwrites the file with
 * the given items or first appends what is already stored. clearCache writes an empty JSON array,
 * and loadList reads the file back. I/O and parse errors are logged through Timber rather than
 * thrown.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ListCacheDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.SelectableItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FileListCacheDataSource implements ListCacheDataSource {

    @NonNull
    private final File cacheDirectory;

    @Inject
    public FileListCacheDataSource(@NonNull File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    /**
     * Replaces the whole file content, because a FileOutputStream opened without append truncates
     * the file first.
     */
    private void saveList(List<SelectableItem> items) {
        Gson gson = new Gson();
        try (FileOutputStream fileOutputStream = new FileOutputStream(new File(cacheDirectory, "my_shopping_list.json"))) {
            fileOutputStream.write(gson.toJson(items).getBytes());
        } catch (Exception e) {
            timber.log.Timber.e(e.getLocalizedMessage());
        }
    }

    /**
     * Writes "[]" instead of deleting the file, so a later loadList parses an empty list rather
     * than failing to open a missing file.
     */
    @Override
    public void clearCache() {
        ArrayList<SelectableItem> items = new ArrayList<>();
        Gson gson = new Gson();
        try (FileOutputStream fileOutputStream = new FileOutputStream(new File(cacheDirectory, "my_shopping_list.json"))) {
            fileOutputStream.write(gson.toJson(items).getBytes());
        } catch (Exception e) {
            timber.log.Timber.e(e.getLocalizedMessage());
        }
    }

    @Override
    public void saveItems(@NonNull List<SelectableItem> items, boolean withCleanSave) {
        // Without a clean save, the stored items are appended to the caller's list, which is
        // changed in place. With items [A] and stored [B, C], the file then holds [A, B, C].
        // Duplicates are kept.
        if (!withCleanSave) {
            items.addAll(loadList());
        }
        saveList(items);
    }

    /**
     * If the file is missing or unreadable, the exception is caught and execution falls through to
     * the final return of an empty list.
     */
    public List<SelectableItem> loadList() {
        try (FileInputStream fileInputStream = new FileInputStream(new File(cacheDirectory, "my_shopping_list.json"));
             InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8)) {

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds SelectableItem objects instead of generic maps.
            Type listType = new TypeToken<List<SelectableItem>>() {
            }.getType();
            return gson.fromJson(inputStreamReader, listType);
        } catch (Exception e) {
            timber.log.Timber.w(e.getLocalizedMessage());
        }

        return new ArrayList<>();
    }
}
