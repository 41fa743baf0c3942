/*
 * Pairs a kicked user and an operator as SimpleUser objects converted from structLZPPKickedUser
 * messages, singly or as a list.
 */
package com.zentezo.hy.live.service.roomMember.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.ArrayList;
import java.util.List;

public class LiveKickedUser {

    public SimpleUser user;
    public SimpleUser operator;

    public static LiveKickedUser from(ZalneRaBusiness.structLZPPKickedUser pPKickedUser) {
        MethodTracer.i(17085);
        LiveKickedUser kickedUser = new LiveKickedUser();
        // A part missing from the message leaves that field null.
        if (pPKickedUser.hasUser()) {
            kickedUser.user = new SimpleUser(pPKickedUser.getUser());
        }
        if (pPKickedUser.hasOperator()) {
            kickedUser.operator = new SimpleUser(pPKickedUser.getOperator());
        }
        MethodTracer.o(17085);
        return kickedUser;
    }

    public static List<LiveKickedUser> from(List<ZalneRaBusiness.structLZPPKickedUser> pPKickedUsers) {
        MethodTracer.i(17086);
        List<LiveKickedUser> users = new ArrayList<>();
        // A null list gives an empty list; otherwise each element is converted in order, so the
        // result has the input's size.
        if (pPKickedUsers != null) {
            for (ZalneRaBusiness.structLZPPKickedUser user : pPKickedUsers) {
                LiveKickedUser kickedUser = from(user);
                users.add(kickedUser);
            }
        }
        MethodTracer.o(17086);
        return users;
    }
}
