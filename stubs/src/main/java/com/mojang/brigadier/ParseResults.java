// Stand-in for Brigadier com.mojang.brigadier.ParseResults: plain, only what legendarymod uses.
package com.mojang.brigadier;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.List;
public class ParseResults<S> {
    final CommandContext<S> context;
    final List<CommandNode<S>> nodes; // root first, then each node a word was matched to
    final List<Integer> ends;         // index just after each node's word (root: -1)
    final CommandSyntaxException error;
    ParseResults(CommandContext<S> context, List<CommandNode<S>> nodes, List<Integer> ends, CommandSyntaxException error) {
        this.context = context;
        this.nodes = nodes;
        this.ends = ends;
        this.error = error;
    }
}
