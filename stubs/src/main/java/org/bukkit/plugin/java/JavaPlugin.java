// Bukkit API stand-in: no registry here serves it
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin
{
	/**
	 * Returns the last constructed server, not the loading one.
	 */
	public Server getServer()
	{
		return Server.running;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		return false;
	}
}
