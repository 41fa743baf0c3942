/*
 * Converts a VIP privilege switch between the protobuf message and a plain bean, in both
 * directions. The single-message from copies only the fields the message reports as set, so absent
 * fields stay 0 and false. The list form applies it to each element in order. The reverse from
 * builds a message with both fields written from the bean. The three constants give named values
 * for switchType.
 */
package com.zentezo.heiye.mine.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.ArrayList;
import java.util.List;

/**
 *贵宾特权开关
 */
public class StructLZPPVipPrivilegeSwitch {
   public static final int STATE_STEALTH_SWITCH = 1;
   public static final int ENTER_THE_HOUSE_STEALTH_SWITCH = 2;
   public static final int CONTRIBUTION_STEALTH_SWITCH = 3;

   /**
    * Stays 0, which matches none of the constants, when the source message has no switch type.
    */
   public int switchType;
   public boolean switchOpen;

   public static StructLZPPVipPrivilegeSwitch from(ZalneRaBusiness.structLZPPVipPrivilegeSwitch entity) {
      MethodTracer.onMethodEnter(28957);
      StructLZPPVipPrivilegeSwitch structLZPPVipPrivilegeSwitch = new StructLZPPVipPrivilegeSwitch();
      if (entity.hasSwitchType()) {
         structLZPPVipPrivilegeSwitch.switchType = entity.getSwitchType();
      }
      if (entity.hasSwitchOpen()) {
         structLZPPVipPrivilegeSwitch.switchOpen = entity.getSwitchOpen();
      }

      MethodTracer.onMethodExit(28957);
      return structLZPPVipPrivilegeSwitch;
   }

   public static List<StructLZPPVipPrivilegeSwitch> from(List<ZalneRaBusiness.structLZPPVipPrivilegeSwitch> entityList) {
      MethodTracer.onMethodEnter(28958);
      List<StructLZPPVipPrivilegeSwitch> list = new ArrayList<>();
      // Null or empty input yields a new empty list, never null.
      if (entityList == null || entityList.isEmpty()) {
         MethodTracer.onMethodExit(28958);
         return list;
      }
      for (ZalneRaBusiness.structLZPPVipPrivilegeSwitch entity : entityList) {
         list.add(StructLZPPVipPrivilegeSwitch.from(entity));
      }
      MethodTracer.onMethodExit(28958);
      return list;
   }

   public static ZalneRaBusiness.structLZPPVipPrivilegeSwitch from(StructLZPPVipPrivilegeSwitch structLZPPVipPrivilegeSwitch) {
      MethodTracer.onMethodEnter(28959);
      ZalneRaBusiness.structLZPPVipPrivilegeSwitch.Builder structLZPPVipPrivilegeSwitchBuilder = ZalneRaBusiness.structLZPPVipPrivilegeSwitch.newBuilder();
      // Both fields are always written, so a default bean produces a message with switchOpen false
      // and switchType 0 set explicitly rather than left absent.
      structLZPPVipPrivilegeSwitchBuilder.setSwitchOpen(structLZPPVipPrivilegeSwitch.switchOpen);
      structLZPPVipPrivilegeSwitchBuilder.setSwitchType(structLZPPVipPrivilegeSwitch.switchType);
      ZalneRaBusiness.structLZPPVipPrivilegeSwitch entity = structLZPPVipPrivilegeSwitchBuilder.build();
      MethodTracer.onMethodExit(28959);
      return entity;
   }
}
