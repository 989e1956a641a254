// Stand-in for Brigadier com.mojang.brigadier.tree.LiteralCommandNode: plain, only what legendarymod uses.
package com.mojang.brigadier.tree;
import com.mojang.brigadier.Command;
import java.util.function.Predicate;
public class LiteralCommandNode<S> extends CommandNode<S> {
    /**
     * Neither parses nor suggests its literal, unlike Brigadier's.
     */
    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(literal, command, requirement);
    }
}
