package com.jl.main.bean;

/**
 * 积分、赚豆、分红、溜币明细的一条：说明（title）、数量（content）、时间
 */
public class HistoryBean extends ImMsgSystemBean {
}
