/*
 * Character-keyed prefix tree in which each node stores the full string that leads to it, so
 * collected words need no rebuilding. insert walks the existing child for each character or
 * creates it, then marks the last node as a word. collectWords gathers every word in a node's
 * subtree.
 */
package app.keyboard.suggest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Trie {
    public final Map<Character, Trie> children;
    /**
     * Null on the root. Each child's prefix is built from its parent's prefix.
     */
    public String prefix = null;
    public boolean isWord = false;

    public Trie() {
        this.children = new HashMap<Character, Trie>();
    }

    public Trie(String prefix) {
        this.prefix = prefix;
        this.children = new HashMap<Character, Trie>();
    }

    public void insert(String word) {
        if (word == null) {
            throw new IllegalArgumentException("Cannot add null to a Trie");
        }
        Trie currentNode = this;
        // Inserting "cat" and then "car" shares the nodes for c and ca and adds separate children
        // for t and r.
        for (char c : word.toCharArray()) {
            if (!currentNode.children.containsKey(c)) {
                String newPrefix = currentNode.prefix == null ? Character.toString(c) : currentNode.prefix + c;
                currentNode.children.put(c, new Trie(newPrefix));
            }
            currentNode = currentNode.children.get(c);
        }
        // Inserting a word that is already present only sets the same flag again.
        currentNode.isWord = true;
    }

    public Collection<String> collectWords() {
        Collection<String> collected = new ArrayList<String>();
        if (this.isWord)
            collected.add(this.prefix);
        // Order follows HashMap iteration, so the results are not sorted.
        for (Map.Entry<Character, Trie> child : this.children.entrySet()) {
            collected.addAll(child.getValue().collectWords());
        }
        return collected;
    }
}
