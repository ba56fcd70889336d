/*
 * Handles the global chat command. For a player with the glm.global permission, all arguments are
 * joined and placed into the configured Format template, and the result goes to every online
 * player through the plugin's MessageUtil. Non-players, missing permission and no arguments each
 * get a red reply instead.
 */
package me.ODev.cmds;

import me.ODev.main.GLMListener;
import me.ODev.main.GloballyLocallyMade;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GlobalCommand extends GLMListener implements CommandExecutor
{

	
	
	public GlobalCommand(GloballyLocallyMade pl) 
	{
		super(pl);
	}


	
	@SuppressWarnings("unused")
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) 
	{
		if (sender instanceof Player) 
		{
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("global")) 
			{	
				if (p.hasPermission("glm.global")) 
				{
					if (args.length >= 1) 
					{
						String msg = "";
						
						for (int i = 0; i < args.length; i++) 
						{
							// Each word gets a trailing space, so ["hi","all"] becomes "hi all "
							// before it fills {MESSAGE}.
							msg += args[i] + " ";
						}
						
						// The template is filled before sending, and {PREFIX} already holds the
						// configured prefix, so broadcast is told not to add it again.
						plugin.getMessageUtil().broadcast(plugin.getConfig().getString("Format").
								replace("{PREFIX}", plugin.getConfigManager().getConfig().
										getString("Prefix")).
										replace("{PLAYER}", p.getName()).
										replace("{MESSAGE}", msg), false);
						return true;
					} 
					else 
					{
						plugin.getMessageUtil().msg(p, "&4/global <Message> ", false);
						return true;
					}
				} 
				else 
				{
					plugin.getMessageUtil().msg(p, "&4Insufficient permission to use GLOBAL command", false);
					return true;
				}
			}
			
		} else 
		{
			sender.sendMessage(plugin.getMessageUtil().msg("&4Must be a player to use GLM Commands", false));
			return true;
		}
		return false;
	}

}
