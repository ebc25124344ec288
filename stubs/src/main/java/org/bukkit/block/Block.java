// Bukkit API stand-in: no registry here serves it
package org.bukkit.block;

import org.bukkit.Material;

public class Block
{
	private Material type;

	public Block(Material type)
	{
		this.type = type;
	}

	public Material getType()
	{
		return type;
	}

	public void breakNaturally()
	{
		type = Material.AIR;
	}
}
