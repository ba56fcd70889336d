/*
 * Handles the tell command: the first argument names the recipient and the rest form the message,
 * which fills the Format template and is sent to both recipient and sender. Unknown names, missing
 * permission and non-player senders get red replies; fewer than two arguments returns false.
 */
package me.ODev.cmds;

import me.ODev.main.GLMListener;
import me.ODev.main.GloballyLocallyMade;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TellCommand extends GLMListener implements CommandExecutor
{
	
	
	public TellCommand(GloballyLocallyMade pl) 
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
			if (cmd.getName().equalsIgnoreCase("tell")) 
			{	
				if (p.hasPermission("glm.tell")) 
				{
					if (args.length >= 2) 
					{
						// Looks up an online player by the given name and yields null when none
						// matches.
						Player target = Bukkit.getPlayer(args[0]);
						if(target != null)
						{
							String msg = "";
							
							// Starts at 1 because args[0] is the recipient, so ["X","hi"] yields
							// "hi ".
							for (int i = 1; i < args.length; i++) 
							{
								msg += args[i] + " ";
							}
							
							// Colour codes are translated here once, and this single string is
							// then sent to both players.
							final String fmsg =  plugin.getMessageUtil().msg(plugin.getConfig().getString("Format").
									replace("{PREFIX}", plugin.getConfigManager().getConfig().
											getString("Prefix")).
											replace("{PLAYER}", p.getName()).
											replace("{MESSAGE}", msg), false);
							
							plugin.getMessageUtil().msg(target, fmsg, false);
							plugin.getMessageUtil().msg(p, fmsg, false);
							
							return true;
						}
						else
						{
							plugin.getMessageUtil().msg(p, "&4Invalid player " + args[0], false);
							return true;
						}
					} 
					else 
					{
						// Returning false lets the server show the command's usage text.
						return false;
					}
				} 
				else 
				{
					plugin.getMessageUtil().msg(p, "&4Insufficient permission to use TELL command", false);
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
