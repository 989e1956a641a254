// Stand-in for Brigadier com.mojang.brigadier.CommandDispatcher: plain, only what legendarymod uses.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true);
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }
    // Follows space-separated words down the tree: a literal child named like the word wins, else the
    // first argument child whose type parses it. Nodes whose requirement refuses the source are skipped.
    public ParseResults<S> parse(String input, S source) {
        StringReader reader = new StringReader(input);
        Map<String, Object> args = new LinkedHashMap<>();
        List<CommandNode<S>> nodes = new ArrayList<>(List.of(root));
        List<Integer> ends = new ArrayList<>(List.of(-1));
        CommandNode<S> node = root;
        CommandSyntaxException error = null;
        // Each word takes the first child that fits and is never retried: a later failing word
        // ends the parse with that error, whereas Brigadier also tries the other argument children
        // and keeps the best result.
        while (reader.canRead()) {
            int start = reader.getCursor();
            int space = input.indexOf(' ', start);
            String word = input.substring(start, space < 0 ? input.length() : space);
            CommandNode<S> next = null;
            List<CommandSyntaxException> failures = new ArrayList<>();
            for (CommandNode<S> child : node.getChildren())
                if (child instanceof LiteralCommandNode && child.getName().equals(word) && child.canUse(source)) {
                    next = child;
                    reader.setCursor(start + word.length());
                    break;
                }
            if (next == null) for (CommandNode<S> child : node.getChildren()) {
                if (child instanceof LiteralCommandNode || !child.canUse(source)) continue;
                reader.setCursor(start);
                try {
                    Object value = child.parse(reader);
                    if (reader.canRead() && reader.peek() != ' ')
                        throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", input, reader.getCursor());
                    args.put(child.getName(), value);
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    failures.add(e);
                }
            }
            if (next == null) {
                error = failures.size() == 1 ? failures.get(0) : new CommandSyntaxException(
                        node == root ? "Unknown or incomplete command" : "Incorrect argument for command", input, start);
                break;
            }
            node = next;
            nodes.add(next);
            ends.add(reader.getCursor());
            if (reader.canRead()) reader.skip();
        }
        if (error == null && node.getCommand() == null)
            error = new CommandSyntaxException("Unknown or incomplete command", input, input.length());
        return new ParseResults<>(new CommandContext<>(source, input, args, node.getCommand()), nodes, ends, error);
    }
    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.error != null) throw parse.error;
        return parse.context.getCommand().run(parse.context);
    }
    // Suggestions for the last, partial word (after the last space), from the node matched just before it.
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.context.getInput();
        int start = input.lastIndexOf(' ') + 1;
        CommandNode<S> parent = null;
        for (int i = 0; i < parse.nodes.size(); i++) if (parse.ends.get(i) == start - 1) parent = parse.nodes.get(i);
        TreeSet<String> texts = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        String partial = input.substring(start).toLowerCase();
        if (parent != null) for (CommandNode<S> child : parent.getChildren()) {
            if (!child.canUse(parse.context.getSource())) continue;
            if (child instanceof LiteralCommandNode) {
                // A literal already typed out in full is not offered; Brigadier still suggests it.
                if (child.getName().toLowerCase().startsWith(partial) && !child.getName().equals(input.substring(start))) texts.add(child.getName());
                continue;
            }
            try {
                for (Suggestion s : child.listSuggestions(parse.context, new SuggestionsBuilder(input, start)).join().getList())
                    texts.add(s.getText());
            } catch (CommandSyntaxException ignored) {
            }
        }
        List<Suggestion> list = new ArrayList<>();
        texts.forEach(t -> list.add(new Suggestion(t)));
        return CompletableFuture.completedFuture(new Suggestions(list));
    }
}
