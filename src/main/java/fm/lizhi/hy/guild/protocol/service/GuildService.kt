package fm.lizhi.hy.guild.protocol.service

/**
 * 公会服务的 idl 接口；此版本的客户端不调用其中任何方法
 */
interface GuildService
