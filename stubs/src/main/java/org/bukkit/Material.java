// Bukkit API stand-in: no registry here serves it
package org.bukkit;

public enum Material
{
	AIR, BEDROCK, DIRT, GOLD_PICKAXE, STONE
}
