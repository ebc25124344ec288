// Bukkit server stand-in: no registry here serves it
package org.bukkit;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.ConsoleHandler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	//plugin log lines show on the console
	private static final Logger log = Logger.getLogger("Minecraft");
	static
	{
		log.setUseParentHandlers(false);
		log.addHandler(new ConsoleHandler()
		{
			public void publish(LogRecord r)
			{
				System.out.println("[" + r.getLevel() + "] " + r.getMessage());
			}
		});
	}

	//the server that loads the plugin
	public static Server running;

	private final Map<Method, Listener> handlers = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<?, ?> commands;
	private final JavaPlugin plugin;

	//creates the plugin that plugin.yml names and enables it
	public Server() throws Exception
	{
		running = this;
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>)yml.get("commands");
		plugin = (JavaPlugin)Class.forName((String)yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
	}

	//the server is its own plugin manager
	public Server getPluginManager()
	{
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		// Ignores the plugin argument and routes every event to every annotated method, unlike
		// Bukkit, which calls only handlers whose parameter type matches the event.
		for(Method m : listener.getClass().getMethods())
		{
			if(m.isAnnotationPresent(EventHandler.class))
			{
				handlers.put(m, listener);
			}
		}
	}

	//runs one console line, false once stopped
	public boolean console(String line)
	{
		String[] w = line.trim().split("\\s+");
		try
		{
			if(w[0].equals("stop"))
			{
				plugin.onDisable();
				return false;
			}
			if(w[0].equals("op"))
			{
				players.computeIfAbsent(w[1], Player::new).setOp(true);
				return true;
			}
			Player player = players.computeIfAbsent(w[0], Player::new);
			if(w[1].startsWith("/"))
			{
				String label = w[1].substring(1);
				if(!commands.containsKey(label))
				{
					System.out.println("Unknown command");
				}
				else if(!plugin.onCommand(w[0].equals("CONSOLE") ? new CommandSender(){} : player, new Command(), label, Arrays.copyOfRange(w, 2, w.length)))
				{
					//usage on false
					System.out.println("/" + label);
				}
			}
			else
			{
				Block block = w.length > 2 ? new Block(Material.valueOf(w[2])) : null;
				PlayerInteractEvent event = new PlayerInteractEvent(player, Action.valueOf(w[1]), block);
				for(Map.Entry<Method, Listener> handler : handlers.entrySet())
				{
					handler.getKey().invoke(handler.getValue(), event);
				}
				if(block != null)
				{
					System.out.println(block.getType());
				}
			}
		}
		catch(Exception e)
		{
			System.out.println(e);
		}
		return true;
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while(server.console(in.hasNextLine() ? in.nextLine() : "stop"));
	}
}
