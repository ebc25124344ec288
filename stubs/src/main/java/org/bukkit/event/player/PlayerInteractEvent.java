// Bukkit API stand-in: no registry here serves it
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent
{
	private final Player player;
	private final Action action;
	private final Block block;

	public PlayerInteractEvent(Player player, Action action, Block block)
	{
		this.player = player;
		this.action = action;
		this.block = block;
	}

	public Player getPlayer()
	{
		return player;
	}

	public Action getAction()
	{
		return action;
	}

	//null on air clicks
	public Block getClickedBlock()
	{
		return block;
	}
}
