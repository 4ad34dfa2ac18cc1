// Replacement of Brigadier's CommandContext (and its builder): the source, the parsed nodes and arguments handed to a command.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments = new HashMap<>();
    private final List<CommandNode<S>> nodes = new ArrayList<>();
    private Command<S> command;
    private int start;
    private int end;

    public CommandContext(S source, CommandNode<S> root) {
        this(source, List.of(root));
    }

    private CommandContext(S source, List<CommandNode<S>> nodes) {
        this.source = source;
        this.nodes.addAll(nodes);
    }

    public S getSource() { return source; }
    public Command<S> getCommand() { return command; }
    public List<CommandNode<S>> getNodes() { return nodes; }
    public int getStart() { return start; }
    public int getEnd() { return end; }

    /**
     * A value of another type fails in clazz.cast with ClassCastException, while Brigadier throws
     * IllegalArgumentException naming both types.
     */
    public <V> V getArgument(String name, Class<V> clazz) {
        Object argument = arguments.get(name);
        if (argument == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        return clazz.cast(argument);
    }

    public void withArgument(String name, Object value) {
        arguments.put(name, value);
    }

    /**
     * Start and end become this node's alone, while Brigadier widens the range to span all parsed
     * nodes.
     */
    public void withNode(CommandNode<S> node, int start, int end) {
        nodes.add(node);
        command = node.getCommand();
        this.start = start;
        this.end = end;
    }

    public CommandContext<S> copy() {
        CommandContext<S> copy = new CommandContext<>(source, nodes);
        copy.arguments.putAll(arguments);
        copy.command = command;
        copy.start = start;
        copy.end = end;
        return copy;
    }
}
