/*
 * Holds the identifier quality_commands:run_command, which names this packet.
 */
package ember.qualitycommands;

import net.minecraft.resources.Identifier;

public class CommandTriggerPacket {
	public static final Identifier PACKET_ID = Identifier.fromNamespaceAndPath("quality_commands", "run_command");
}
