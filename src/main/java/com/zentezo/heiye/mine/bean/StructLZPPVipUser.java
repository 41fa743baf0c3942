/*
 * Builds a plain VIP user bean from the protobuf user message. Each scalar field is copied only
 * when the message marks it present, so absent fields keep Java defaults of 0 or null. The list
 * form maps each message in order and returns an empty list for null or empty input.
 */
package com.zentezo.heiye.mine.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

public class StructLZPPVipUser {
   public long id;
   public String name;
   public int gender;
   public int age;
   public String portrait;
   public LZModelsPtlbuf.badgeImage vipIcon; //vip等级图标
   public int vipType;
   public List<LZModelsPtlbuf.badgeImage> icons;

   public static StructLZPPVipUser from(ZalneRaBusiness.structLZPPVipUser entity) {
      MethodTracer.onMethodEnter(28960);
      StructLZPPVipUser structLZPPVipUser = new StructLZPPVipUser();
      if (entity.hasId()) {
         structLZPPVipUser.id = entity.getId();
      }
      if (entity.hasName()) {
         structLZPPVipUser.name = entity.getName();
      }
      if (entity.hasGender()) {
         structLZPPVipUser.gender = entity.getGender();
      }
      if (entity.hasAge()) {
         structLZPPVipUser.age = entity.getAge();
      }
      if (entity.hasPortrait()) {
         structLZPPVipUser.portrait = entity.getPortrait();
      }
      if (entity.hasVipIcon()) {
         structLZPPVipUser.vipIcon = entity.getVipIcon();
      }
      if (entity.hasVipType()) {
         structLZPPVipUser.vipType = entity.getVipType();
      }
      // Repeated fields have no has-check; the list is assigned as returned and is empty rather
      // than null when the message carries no icons.
      structLZPPVipUser.icons = entity.getIconsList();
      MethodTracer.onMethodExit(28960);
      return structLZPPVipUser;
   }

   public static List<StructLZPPVipUser> from(List<ZalneRaBusiness.structLZPPVipUser> entityList) {
      MethodTracer.onMethodEnter(28961);
      List<StructLZPPVipUser> list = new ArrayList<>();
      // Null or empty input gives a fresh empty list instead of null.
      if (entityList == null || entityList.isEmpty()) {
         MethodTracer.onMethodExit(28961);
         return list;
      }
      for (ZalneRaBusiness.structLZPPVipUser entity : entityList) {
         list.add(StructLZPPVipUser.from(entity));
      }
      MethodTracer.onMethodExit(28961);
      return list;
   }
}
