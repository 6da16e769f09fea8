/*
 * Builds a Trie on an AsyncTask from a UTF-8 stream, one trimmed line per word. The trie field
 * starts as an empty Trie and is replaced on the main thread in onPostExecute, so readers see the
 * empty trie or the finished one, never a half-built one. On any failure the stack trace is logged
 * and an empty Trie is published instead.
 */
package app.keyboard.suggest;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;

public class DictionaryLoader  {
    public Trie trie = new Trie();

    public DictionaryLoader(InputStream dict) {
        // The stream is read and then closed on a background thread; the caller must not close it
        // before loading ends.
        new LoadTask().execute(dict);
    }
    public static DictionaryLoader instance;


    public class LoadTask extends AsyncTask<InputStream, Void, Trie> {
        @Override
        public Trie doInBackground(InputStream... args) {
            try {
                InputStream is = args[0];

                // Load the English dictionary
                BufferedReader englishReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                Trie englishTrie = new Trie();
                String line;
                while ((line = englishReader.readLine()) != null) {
                    // A blank line inserts an empty string, which marks the root as a word while
                    // its prefix is null. Repeated lines only set the same flag again.
                    englishTrie.insert(line.trim());
                }

                // Returning here still runs the finally block, so the stream is closed before the
                // result is published.
                return englishTrie;
            } catch (Exception aException) {
                String exceptionStr = "pakplagetypelog_"+LoadTask.class.getName();
                StringWriter out = new StringWriter();
                aException.printStackTrace(new PrintWriter(out, true));
                Log.d(exceptionStr, "Cannot load auto-complete trie for English: " + out.getBuffer().toString());
            } finally {
                // The stream is closed once loading ends, whether it finished or failed.
                try {
                    args[0].close();
                } catch (IOException ignored) {
                }
            }
            // Reached only after an exception, so callers always receive a Trie, never null.
            return new Trie();
        }

        @Override
        public void onPostExecute(Trie result) {
            DictionaryLoader.this.trie = result;
        }
    }
}
