/*
 * Row type for the xUtils database table accountfootprint. Each row holds one record's title,
 * rent, image, game and sale data, plus punishment and restriction texts. The @Table and @Column
 * annotations map each field to a column of the same name, and xUtils reads and writes rows
 * through these annotated fields. autoid is the generated primary key and is separate from id, so
 * the table is not keyed on id.
 */
package com.solrovan.ne.rentalnumber.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import unnamed.TypedArrayList;

/**
 * xUtils creates and queries the table under this name, so renaming it makes existing saved rows
 * invisible to this type.
 */
@Table(name = "accountfootprint")
public class FootprintRecordBean {

  /**
   * isId with autoGen makes autoid the key the database assigns on insert, so callers need not set
   * it before saving.
   */
  @Column(name = "autoid" ,isId = true, autoGen = true)
  private int autoid;
  /**
   * id is an ordinary column, not the key; rows are identified by autoid.
   */
  @Column(name = "id")
  private int id;
  @Column(name = "userid")
  private int userid;
  /**
   * is_collection, is_top and is_error_compensation are ints, but is_deposit is a String, so
   * comparisons must match each field's type.
   */
  @Column(name = "is_collection")
  private int is_collection;
  @Column(name = "title")
  private String title;
  /**
   * rent is stored as text, so numeric sorting or arithmetic must parse it first.
   */
  @Column(name = "rent")
  private String rent;
  @Column(name = "all_sale_nums")
  private int all_sale_nums;
  @Column(name = "is_deposit")
  private String is_deposit;
  @Column(name = "start_hour")
  private int start_hour;
  @Column(name = "is_error_compensation")
  private int is_error_compensation;
  @Column(name = "img_url")
  private String img_url;
  @Column(name = "game_id")
  private int game_id;
  @Column(name = "type")
  private int type;
  @Column(name = "system")
  private int system;
  /**
   * update_time is also text; ordering by it in a query compares strings, not times.
   */
  @Column(name = "update_time")
  private String update_time;
  @Column(name = "is_top")
  private int is_top;
  /**
   * punishment_status is an int paired with punishment_text. The no_speak and no_play values below
   * are Strings, each paired with its own _text column.
   */
  @Column(name = "punishment_status")
  private int punishment_status;
  @Column(name = "punishment_text")
  private String punishment_text;
  @Column(name = "no_speak")
  private String no_speak;
  @Column(name = "no_speak_text")
  private String no_speak_text;
  @Column(name = "no_play")
  private String no_play;
  @Column(name = "no_play_text")
  private String no_play_text;

  /**
   * tabs stores a whole list in one column, so saving and loading it depends on xUtils converting
   * TypedArrayList to and from a column value.
   */
  @Column(name = "tabs")
  private TypedArrayList<String> tabs;

  /**
   * The getters and setters below are plain accessors with no validation or conversion.
   */
  public int getAutoid() {
    return autoid;
  }

  public void setAutoid(int autoid) {
    this.autoid = autoid;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getUserid() {
    return userid;
  }

  public void setUserid(int userid) {
    this.userid = userid;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getRent() {
    return rent;
  }

  public void setRent(String rent) {
    this.rent = rent;
  }

  public String getIs_deposit() {
    return is_deposit;
  }

  public void setIs_deposit(String is_deposit) {
    this.is_deposit = is_deposit;
  }

  public int getStart_hour() {
    return start_hour;
  }

  public void setStart_hour(int start_hour) {
    this.start_hour = start_hour;
  }

  public String getImg_url() {
    return img_url;
  }

  public void setImg_url(String img_url) {
    this.img_url = img_url;
  }

  public String getUpdate_time() {
    return update_time;
  }

  public void setUpdate_time(String update_time) {
    this.update_time = update_time;
  }

  public int getIs_top() {
    return is_top;
  }

  public void setIs_top(int is_top) {
    this.is_top = is_top;
  }

  public int getAll_sale_nums() {
    return all_sale_nums;
  }

  public void setAll_sale_nums(int all_sale_nums) {
    this.all_sale_nums = all_sale_nums;
  }

  public String getNo_speak() {
    return no_speak;
  }

  public void setNo_speak(String no_speak) {
    this.no_speak = no_speak;
  }

  public String getNo_play() {
    return no_play;
  }

  public void setNo_play(String no_play) {
    this.no_play = no_play;
  }

  public int getIs_error_compensation() {
    return is_error_compensation;
  }

  public void setIs_error_compensation(int is_error_compensation) {
    this.is_error_compensation = is_error_compensation;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getGame_id() {
    return game_id;
  }

  public void setGame_id(int game_id) {
    this.game_id = game_id;
  }

  public int getSystem() {
    return system;
  }

  public void setSystem(int system) {
    this.system = system;
  }

  public int getPunishment_status() {
    return punishment_status;
  }

  public void setPunishment_status(int punishment_status) {
    this.punishment_status = punishment_status;
  }

  public String getPunishment_text() {
    return punishment_text;
  }

  public void setPunishment_text(String punishment_text) {
    this.punishment_text = punishment_text;
  }

  public String getNo_speak_text() {
    return no_speak_text;
  }

  public void setNo_speak_text(String no_speak_text) {
    this.no_speak_text = no_speak_text;
  }

  public String getNo_play_text() {
    return no_play_text;
  }

  public void setNo_play_text(String no_play_text) {
    this.no_play_text = no_play_text;
  }

  public int getIs_collection() {
    return is_collection;
  }

  public void setIs_collection(int is_collection) {
    this.is_collection = is_collection;
  }

  /**
   * Returns the stored list itself, so changes made through it alter this object's tabs before the
   * next save.
   */
  public TypedArrayList<String> getTabs() {
    return tabs;
  }

  /**
   * Stores the given list by reference, without copying it.
   */
  public void setTabs(TypedArrayList<String> tabs) {
    this.tabs = tabs;
  }
}
