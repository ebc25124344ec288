// Bukkit API stand-in: no registry here serves it
package org.bukkit;

public enum ChatColor
{
	GOLD;

	public String toString()
	{
		return "\u00a76";
	}
}
